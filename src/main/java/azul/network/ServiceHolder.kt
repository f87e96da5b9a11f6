package azul.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton holder responsible for initializing the Retrofit client and creating
 * [ApiMarker] service instances from it.
 *
 * This object uses lazy initialization to ensure resources are only created when needed.
 */
object ServiceHolder {

    /**
     * Lazy-loaded instance of the Retrofit client.
     * Initialized on first access and reused across the app lifecycle.
     */
    private val serviceLazy by lazy(ApiSpecInitializer)

    /**
     * Factory class to retrieve retrofit service interface that is a [ApiMarker] instance
     * */
    class ServiceFactory : () -> ApiMarker {
        override fun invoke(): ApiMarker {
            // The Retrofit client is built on the first call and reused afterwards. Each call
            // still creates a new service proxy from that one client.
            return serviceLazy.create(ApiMarker::class.java)
        }
    }

    /**
     * Object responsible for building and configuring the Retrofit client.
     */
    private object ApiSpecInitializer : () -> Retrofit {
        /**
         * Runs once, through the lazy delegate above, on the first ServiceFactory invocation.
         */
        override fun invoke(): Retrofit {
            return Retrofit.Builder().apply {
                baseUrl("")
                addConverterFactory(GsonConverterFactory.create())
            }.build()
        }
    }
}
