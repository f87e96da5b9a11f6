/*
 * A debouncing click listener, and the one-second View extension built on it.
 */
package azul.checker

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click unless the last click it ran for was less than [intervalMillis] ago. */
class DebouncedClickListener(private val intervalMillis: Long, private val action: () -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // With a 1000 ms interval, clicks at 5000, 5600 and 6000 ms run, are skipped and run. A
        // skipped click leaves lastClick at 5000, and 0 means nothing has run yet.
        if (lastClick != 0L && now - lastClick < intervalMillis) return
        lastClick = now
        action()
    }
}

/** A click listener that ignores repeated clicks within a second. */
fun View.setSafeOnClickListener(action: () -> Unit) = setOnClickListener(DebouncedClickListener(1000L, action))
