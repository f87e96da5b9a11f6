/*
 * Sends the request first, then checks whether its hash is registered with StoreCookies. If so, it
 * saves the response's "token" headers under the "cookies" preference for AuthInterceptor to read
 * later. Exceptions are reported to CrashReporter.
 */
package app.network.interceptor

import app.annotation.StoreCookies
import azul.checker.CrashReporter
import azul.network.RequestHasher
import azul.storage.sharedpreferences.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

internal class CookieSaveInterceptor(
    private val prefs: PreferenceStore,
    private val registration: Map<Int, Array<Annotation>?>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        try {
            // The request must be sent before the lookup, because the saved values come from the
            // response headers.
            response = chain.proceed(request)
            val requestKey = RequestHasher.hashRequest(request)
            val annotations = registration[requestKey]
            annotations?.forEach {
                if (it is StoreCookies) {
                    val headers = response.headers
                    // values() returns every header named "token", in order, and returns an empty
                    // list when there are none.
                    saveCookies(headers.values("token"))
                }
            }
            return response
        } catch (e: Exception) {
            CrashReporter.recordException(e)
            // A failed proceed is thrown on, so the request is not sent twice; a failure while
            // saving keeps the response that arrived.
            return response ?: throw e
        }
    }

    /**
     * Joins the values with no separator, so ["a","b"] is stored as "ab", and an empty list stores
     * one empty string. Each call replaces the whole "cookies" set with that single entry.
     */
    private fun saveCookies(cookies: List<String>) {
        val cookieSet = HashSet<String>()
        val headerBuilder = StringBuilder();

        cookies.forEach {
            headerBuilder.append(it)
        }

        cookieSet.add(headerBuilder.toString())
        prefs.putStringSet(prefs.sharedPreferences, "cookies", cookieSet)
    }
}
