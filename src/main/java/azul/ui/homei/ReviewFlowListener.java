package azul.ui.homei;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import callbacks.CompletionDispatcher;
import review.ReviewResultData;
import review.ReviewResultReceiver;
import util.Helpers;

/**
 * Handles the review-info task. On success it launches the in-app review flow; on failure it opens
 * the store listing for this package.
 */
public final class ReviewFlowListener implements OnCompleteListener {

    public final la_2 reviewManager;
    public final MainAzulActivity activity;

    public ReviewFlowListener(la_2 reviewManager, MainAzulActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task task) {
        Helpers.checkParameterNotNull(this.reviewManager, "$manager");
        Helpers.checkParameterNotNull(this.activity, "this$0");
        Helpers.checkParameterNotNull(task, "task");
        if (task.isSuccessful()) {
            final ReviewResultData result = (ReviewResultData) task.getResult();
            Task launchReviewFlow;
            // A no-op result skips the dialog and completes at once with a null result.
            if (result.isNoOp) {
                launchReviewFlow = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(this.activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", result.confirmationIntent);
                // The wrapper activity receives this window's system UI visibility flags.
                intent.putExtra("window_flags", this.activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                // The receiver completes source when the flow reports back, using the manager's
                // handler. The returned task finishes only at that point.
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) this.reviewManager.K, source));
                this.activity.startActivity(intent);
                launchReviewFlow = source.getTask();
            }
            Helpers.checkValueNotNull(launchReviewFlow, "launchReviewFlow(...)");
            launchReviewFlow.addOnCompleteListener(new CompletionDispatcher(0));
        } else {
            // This uses the package name, so the listing opened always matches the installed
            // application id.
            final String string = "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
        }
    }

}
