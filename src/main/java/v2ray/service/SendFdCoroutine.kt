/*
 * Hands a file descriptor to another process over a Unix domain socket at a filesystem path,
 * retrying with a growing wait until the peer accepts. A single byte is written along with the
 * descriptor. The call returns after the first success or after the seventh failed try.
 */
package v2ray.service

import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.util.Log
import java.io.FileDescriptor
import kotlinx.coroutines.CoroutineScope

class SendFdCoroutine(
    private val service: V2RayVpnService,
    private val socketPath: String,
    private val fileDescriptor: FileDescriptor
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        var numTries = 0
        while (true) {
            try {
                // The wait comes before every try, the first one too, and doubles each time: 50,
                // 100, 200, 400, 800, 1600, 3200 ms for tries 0 to 6.
                Thread.sleep(50L shl numTries)
                Log.d(service.packageName, "sendFd tries: $numTries")
                // use closes the socket after each try, whether it succeeded or threw.
                LocalSocket().use { localSocket ->
                    localSocket.connect(
                        LocalSocketAddress(
                            socketPath,
                            LocalSocketAddress.Namespace.FILESYSTEM
                        )
                    )
                    // Attached descriptors travel with the next write, so the one-byte write below
                    // is what carries the descriptor across.
                    localSocket.setFileDescriptorsForSend(arrayOf(fileDescriptor))
                    localSocket.outputStream.write(42)
                }
                return
            } catch (e: Exception) {
                Log.d(service.packageName, e.toString())
                // Tries 0 through 6 run, seven in all; the failure at try 6 ends the loop with
                // nothing sent.
                if (numTries > 5) return
                numTries += 1
            }
        }
    }
}
