// Stand-in for the VPN core's messaging utilities: a message is a broadcast to this package's state
// receiver, with the message kind under "key" and its content under "content".
package ang.util

import android.content.Context
import android.content.Intent
import java.io.Serializable

object MessageSender {
    fun send(context: Context, what: Int, content: Serializable) {
        context.sendBroadcast(
            Intent("azul.vpn.android.STATE").setPackage(context.packageName).putExtra("key", what).putExtra("content", content)
        )
    }
}
