/*
 * Counts down the remaining session time and writes it each second to the time text as hours,
 * minutes and seconds. When the count ends for a user without premium, it clears the start and
 * extra times, cancels the disconnect worker and disconnects everything. It then opens the support
 * link and shows the time-limit notification. Premium users see no change when it ends.
 */
package azul.ui.homei

import android.os.CountDownTimer
import azul.checker.CrashReporter.recordException
import java.util.concurrent.TimeUnit

class TimeLeftTimer(
    millisInFuture: Long,
    private val fragment: MainFragment
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        if (!fragment.hasPremium()) {
            fragment.preferencesManager.setStartTime(0L)
            fragment.preferencesManager.setExtraTime(0L)

            fragment.cancelDisconnectWorker()
            fragment.disconnectAll("onFinish timer")

            // Both follow-up steps need an attached activity and are skipped without one.
            fragment.activity?.let {
                fragment.openSupportLink()
            }

            fragment.activity?.let {
                MainFragment.showTimeLimitNotification(it)
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Hours are not wrapped, so 90061000 ms shows 25:01:01.
            fragment.binding!!.includedCountry.timeText.setText(String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(
                    1L
                ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1L)))
        } catch (exception: Exception) {
            recordException(exception)
        }
    }

}
