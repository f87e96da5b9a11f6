package azul.network

import android.os.AsyncTask
import java.io.IOException
import java.net.InetAddress

/**
 * Performs an asynchronous ping operation to test the reachability of a host.
 *
 * @param Params the type of input parameter (String: IP or hostname).
 * @param Progress the type of progress updates (unused).
 * @param Result the result type after execution (Boolean: whether the host is reachable).
 */
class PingTask : AsyncTask<String, Int, Boolean>() {
    interface PingListener
    /**
     * Pings the given host to check if it is reachable.
     *
     * @param params Input IP or hostname.
     * @return true if the host is reachable, false otherwise.
     */
    override fun doInBackground(vararg params: String): Boolean {
        // Only the first argument is read. Executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        val ipOrHost = params[0]
        return try {
            // For a hostname this does a DNS lookup. A failed lookup throws UnknownHostException,
            // an IOException, so it is caught below as unreachable.
            val inetAddress = InetAddress.getByName(ipOrHost)
            // Try to ping the address with a timeout of 5000ms
            inetAddress.isReachable(5000)
        } catch (e: IOException) {
            e.printStackTrace()
            // Every I/O failure, including lookup failure, yields false rather than an error.
            false
        }
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        // The result has no receiver
    }
}
