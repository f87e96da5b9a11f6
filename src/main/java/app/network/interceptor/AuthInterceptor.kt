/*
 * Adds an "Authorization: Bearer …" header to outgoing requests whose RequestHasher hash maps, in
 * the registration table, to annotations that include AuthRequired. The token comes from the
 * "cookies" preference, which CookieSaveInterceptor also writes. That value is parsed here as a
 * JSON set of strings, and its first element is used. Requests with no registration entry pass
 * through unchanged.
 */
package app.network.interceptor

import app.annotation.AuthRequired
import azul.network.RequestHasher
import azul.storage.sharedpreferences.PreferenceStore
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The registration table is keyed by RequestHasher.hashRequest. When prefs is null, no token
 * lookup happens.
 */
internal class AuthInterceptor(
    private val prefs: PreferenceStore?,
    private val registration: Map<Int, Array<Annotation>?>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestKey = RequestHasher.hashRequest(request)
        // A missing key gives null, so the forEach below is skipped.
        val annotations = registration[requestKey]

        annotations?.forEach {
            // addHeader appends rather than replaces, so two AuthRequired entries in one array
            // would add two Authorization headers.
            if (it is AuthRequired) {
                val builder = request.newBuilder()

                // The token is the first entry of the stored cookie set
                var tokenString: String? = null
                if (prefs != null) {
                    val string = prefs.sharedPreferences.getString("cookies", null)
                    val gson = Gson()
                    // A missing, blank or unparseable value all yield null, which leaves
                    // tokenString null.
                    val cookies: HashSet<String>? = if (string != null) {
                        try {
                            if (string.isNotBlank()) {
                                gson.fromJson<HashSet<String>>(string, object : TypeToken<HashSet<String>>() {}.type)
                            } else {
                                null
                            }
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            null
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    if (cookies != null) {
                        // HashSet has no defined order, so with several entries any one may be
                        // picked. An empty parsed set makes first() throw NoSuchElementException.
                        tokenString = cookies.first()
                    }
                }

                // With no token found, Kotlin string templates render null, so the header becomes
                // "Bearer null".
                builder.addHeader("Authorization", "Bearer $tokenString")

                request = builder.build()
            }
        }
        return chain.proceed(request)
    }
}
