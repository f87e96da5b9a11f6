/*
 * Shared callback that does nothing for activity results, task completion or consent-update
 * failures; only the first two check their argument for null. An activity result is cast to List,
 * so any other result type throws ClassCastException.
 */
package azul.ui.homei;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ListResultListener<T> implements ConsentInformation.OnConsentInfoUpdateFailureListener, OnCompleteListener<T>, ActivityResultCallback {


    @Override
    public void onActivityResult(Object o) {
        List it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public void onComplete(Task<T> task) {
        Intrinsics.checkNotNullParameter(task, "task");
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }

    public ListResultListener() {}
}
