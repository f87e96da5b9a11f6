/*
 * Every call shows the same placeholder drawable; only the content description carries the flag
 * code.
 */
package azul.checker

import android.widget.ImageView
import roksa.vpn.android.R

/** Shows the flag of a server or group; the flag's code is its description. */
fun ImageView.loadFlag(flag: String?) {
    setImageResource(R.drawable.flag_placeholder)
    contentDescription = flag
}
