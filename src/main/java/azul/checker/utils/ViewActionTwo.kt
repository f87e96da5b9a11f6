package azul.checker.utils

import android.os.SystemClock
import android.view.View

/**
 * Can be passed anywhere a (View) -> Any? callback is accepted.
 */
internal class ViewActionTwo protected constructor() : Function1<View, Any?> {


    override fun invoke(view: View): Any? {
        // The elapsed time is read but never returned; this always fails.
        SystemClock.elapsedRealtime()
        throw NullPointerException()
    }
}
