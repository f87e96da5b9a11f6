package azul.ui.homei;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import activityresult.ResultCallback;
import consent.ConsentInfoListener;
import consent.FormError;
import listeners.ValueListener;
import util.Helpers;

/**
 * Every callback only null-checks its argument or does nothing. The constructor argument is
 * discarded.
 */
public final class ListResultListener implements ConsentInfoListener, OnCompleteListener, ResultCallback, ValueListener {

    public ListResultListener(androidx.emoji2.text.t_2 config) {}

    @Override
    public void onResult(Object o) {
        List it = (List) o;
        Helpers.checkParameterNotNull(it, "it");
    }

    @Override
    public void onComplete(Task task) {
        Helpers.checkParameterNotNull(task, "task");
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }

    public ListResultListener() {}
}
