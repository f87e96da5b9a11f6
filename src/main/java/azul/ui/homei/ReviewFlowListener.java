/*
 * Completes the in-app review request. On success it launches the review flow with the returned
 * ReviewInfo, and on failure it opens the app's Play Store details page instead.
 */
package azul.ui.homei;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener {

    public final ReviewManager reviewManager;
    public final MainAzulActivity activity;

    public ReviewFlowListener(ReviewManager reviewManager, MainAzulActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task task) {
        if (task.isSuccessful()) {
            // The returned task is only checked for null, and its outcome is never observed.
            Task<Void> launchReviewFlow = this.reviewManager.launchReviewFlow(this.activity, (ReviewInfo) task.getResult());
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "launchReviewFlow(...)");
        } else {
            // Built from getPackageName, so the page always matches the running app's package id.
            final String string = "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
        }
    }

}
