/*
 * Counts down a wait period in one-second ticks and writes the time left, as minutes and seconds,
 * into the premium text. When the count ends, it enables and activates the premium button, sets
 * the text to the watch-an-ad string and applies the app_color2 tint. Every access to the
 * fragment's binding is forced. A missing binding is therefore caught and recorded during ticks,
 * but it throws from onFinish.
 */
package azul.ui.homei

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import azul.checker.CrashReporter.recordException
import roksa.vpn.android.R
import java.util.concurrent.TimeUnit

class AdWaitTimer(millisInFuture: Long, private val fragment: MainFragment) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        fragment.binding!!.includedCountry.premiumButton.isEnabled = true
        fragment.binding!!.includedCountry.premiumButton.isActivated = true
        fragment.binding!!.includedCountry.premiumText.text = fragment.getString(R.string.watch_1_ad)
        // The tint step needs an attached activity to resolve the color list, so a detached
        // fragment keeps its old tint.
        fragment.activity?.let { activity ->
            val color = ContextCompat.getColorStateList(activity, R.color.app_color2)
            fragment.binding!!.includedCountry.premiumButton.setBackgroundTintList(color)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Minutes and seconds are each taken modulo 60, so 125000 ms shows 02:05. Any hour
            // part is dropped: 3725000 ms also shows 02:05.
            val time = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1L),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1L)
            )
            fragment.binding!!.includedCountry.premiumText.text =
                fragment.getString(R.string.extra_time_will_be_available_in, time)
        } catch (exception: Exception) {
            recordException(exception)
        }

    }
}
