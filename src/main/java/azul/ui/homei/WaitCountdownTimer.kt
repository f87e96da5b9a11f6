/*
 * Counts down 50 seconds in one-second ticks, showing the seconds left in the wait text. When it
 * finishes, it reports a connected state or launches the fallback connection.
 */
package azul.ui.homei

import android.os.CountDownTimer
import roksa.vpn.android.R

class WaitCountdownTimer(private val fragment: MainFragment, private val autoConnect: Boolean?, private val fallbackState: MainViewModel.ConnectionState.Connected) : CountDownTimer(50000, 1000) {
    override fun onFinish() {
        // A null autoConnect is treated like false and launches fallbackState.
        if (autoConnect == true) {
            fragment.onConnectedState("")
        } else {
            fragment.launchConnect(fallbackState)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Integer division drops the remainder, so 12,400 ms left shows 12.
            fragment.binding!!.waitText.text = fragment.getString(R.string.wait_message, millisUntilFinished / 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
