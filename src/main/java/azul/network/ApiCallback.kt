package azul.network

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp invokes both methods on its own dispatcher threads, not the main thread.
 */
class ApiCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Not handled; always throws
        throw NullPointerException()
    }

    override fun onResponse(call: Call, response: Response) {
        // Not handled; always throws
        throw NullPointerException()
    }
}
