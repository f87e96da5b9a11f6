package azul.network

import android.content.Context
import azul.storage.sharedpreferences.PreferenceStore
import com.google.gson.Gson
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.CookieSaveInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Responsible for setting up and initializing the OkHttp client and Retrofit instance.
 *
 * @param context Context used to obtain the [PreferenceStore] for the interceptors.
 *
 * ### Components:
 * @property protocols Defines supported HTTP protocols (HTTP/2 preferred, fallback to HTTP/1.1).
 * @property annotationRegistry Registry for storing per-request annotations.
 * @property callAdapterFactory Custom factory for adapting Retrofit call return types.
 * @property okHttpClient OkHttp client with a connection pool, standard timeouts and the app's interceptors.
 * @property retrofit Retrofit instance initialized with base URL, Gson converter, and custom call adapter.
 */
internal class ApiClient(context: Context) {

    /**
     * Listed in preference order. OkHttp requires HTTP_1_1 in this list when HTTP_2 is offered.
     */
    val protocols = listOf(
        Protocol.HTTP_2, Protocol.HTTP_1_1
    )

    /**
     * One registry per ApiClient. The call adapter writes into it and all three interceptors read
     * the same map.
     */
    private val annotationRegistry = mutableMapOf<Int, Array<Annotation>>()

    private val callAdapterFactory = CachingCallAdapterFactory(annotationRegistry)

    private val okHttpClient = OkHttpClient.Builder().apply {
        // Keeps at most 10 idle connections and evicts each one after 60 seconds idle.
        connectionPool(ConnectionPool(10, 60L, TimeUnit.SECONDS))
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
        protocols(protocols)

        // Interceptors run in the order added: cookies, then auth, then base URL.
        addInterceptor(
            CookieSaveInterceptor(
                prefs = PreferenceStore.getInstance(context) ?: PreferenceStore(
                    context
                ), registration = annotationRegistry
            )
        )

        addInterceptor(
            AuthInterceptor(
                prefs = PreferenceStore.getInstance(context) ?: PreferenceStore(
                    context
                ), registration = annotationRegistry
            )
        )

        addInterceptor(BaseUrlInterceptor(
            prefs = PreferenceStore.getInstance(context) ?: PreferenceStore(
                context
            ), registration = annotationRegistry
        ))

    }.build()

    private val retrofit = Retrofit.Builder().apply {
        baseUrl("https://api12.backend.example")
        addConverterFactory(GsonConverterFactory.create(Gson()))
        client(okHttpClient)
        // Retrofit appends its built-in factories after this one. The wrapper therefore finds the
        // default adapter for Call types, including those behind suspend methods.
        addCallAdapterFactory(callAdapterFactory)
    }.build()

    /**
     * The main Retrofit API service instance used to perform all network requests.
     */
    val apiService = retrofit.create(ApiService::class.java)
}
