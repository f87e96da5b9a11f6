/*
 * Rewrites the URL of requests whose RequestHasher hash maps to a VersionedEndpoint or DnsFallback
 * annotation. For VersionedEndpoint, it adds client headers and points the request at the stored
 * server URL, or a built-in host when none is stored. The path comes from resolveBaseUrl. For
 * DnsFallback, it replaces the whole URL with the configured DNS URL or a default. The first of
 * these two annotations in the array decides the request. An IllegalArgumentException, such as a
 * malformed URL passed to builder.url, is swallowed and the original request is sent instead.
 */
package app.network.interceptor

import app.annotation.DnsFallback
import app.annotation.VersionedEndpoint
import azul.AzulApplication
import azul.base.encryptPayload
import azul.base.getSignatureSeed
import azul.network.RequestHasher
import azul.storage.sharedpreferences.PreferenceStore
import java.net.URI
import okhttp3.Interceptor
import okhttp3.Response

internal class BaseUrlInterceptor(
    private val prefs: PreferenceStore?,
    private val registration: Map<Int, Array<Annotation>?>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        try {

            val requestKey = RequestHasher.hashRequest(request)
            val annotations = registration[requestKey]
            // forEach is inline, so each `return` below leaves intercept itself. Annotations after
            // the first matching one are never examined.
            annotations?.forEach {

                when (it) {

                    is VersionedEndpoint -> {
                        // Both branches add identical headers and differ only in the base of
                        // newUrl.
                        val builder = request.newBuilder()
                        val mainUrl = prefs?.getServerUrl()
                        val newUrl: String
                        // A stored value that is empty, or that is the literal text "null", is
                        // treated as absent.
                        if (mainUrl != null && mainUrl.isNotEmpty() && prefs?.getServerUrl() != "null") {
                            builder.apply {
                                addHeader("type", "official")
                                // Any?.toString() turns a null prefs or a null value into the
                                // header text "null".
                                addHeader("deactiveserver", prefs?.getDeactiveServer().toString())
                                addHeader("checkapp",
                                    prefs?.sharedPreferences?.getString("isInitVpnService", null).toString())
                                addHeader("gtoken", prefs?.getGToken().toString())
                                val sig = getSignatureSeed(AzulApplication.application, true)
                                addHeader("check-time",
                                    encryptPayload(AzulApplication.application, sig))
                            }
                            newUrl = prefs?.getServerUrl() + resolveBaseUrl(
                                request.url.toString(), it.isV
                            )
                        } else {
                            builder.apply {
                                addHeader("type", "official")
                                addHeader("deactiveserver", prefs?.getDeactiveServer().toString())
                                addHeader("checkapp",
                                    prefs?.sharedPreferences?.getString("isInitVpnService", null).toString())
                                addHeader("gtoken", prefs?.getGToken().toString())
                                val sig = getSignatureSeed(AzulApplication.application, true)
                                addHeader("check-time",
                                    encryptPayload(AzulApplication.application, sig))
                            }
                            // No stored server URL: use the built-in host
                            newUrl =
                                "https://api.backend.example" + resolveBaseUrl(request.url.toString(), it.isV)
                        }

                        // An invalid URL throws IllegalArgumentException here, before request is
                        // reassigned, so the catch sends the unmodified request.
                        builder.url(newUrl)
                        request = builder.build()
                        return chain.proceed(request)
                    }

                    is DnsFallback -> {
                        val builder = request.newBuilder()
                        // The entire URL, including path and query, is replaced. newBuilder keeps
                        // the method, headers and body.
                        val fallbackUrl = prefs?.getAdUnitConfig()?.dnsUrl
                            ?: "https://dns.google"

                        builder.url(fallbackUrl)
                        request = builder.build()
                        return chain.proceed(request)
                    }

                    else -> {}
                }
            }
        } catch (e: IllegalArgumentException) {
        }
        // Reached when nothing is registered, no annotation matched, or an
        // IllegalArgumentException was caught.
        return chain.proceed(request)
    }

    /**
     * Returns the URI path for non-versioned calls. Versioned calls get "/servers/public/<BASE_V>"
     * when that preference is non-empty, with a built-in default used when the key is absent.
     * Otherwise they also get the path. A null prefs yields the path. Any parse exception returns
     * null.
     */
    private fun resolveBaseUrl(url: String, isVersionedEndpoint: Boolean): String? {
        var resolved: String? = null
        try {
            val uri = URI(url)
            val path = uri.path
            if (!isVersionedEndpoint) return path
            val protectedValue = prefs?.sharedPreferences?.getString("BASE_V", "1044doklksliaajppprrr")
            resolved = if (!protectedValue.isNullOrEmpty()) {
                "/servers/public/$protectedValue"
            } else {
                path
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resolved
    }

}
