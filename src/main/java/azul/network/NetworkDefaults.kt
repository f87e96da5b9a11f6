package azul.network

import android.content.Context
import azul.storage.sharedpreferences.PreferenceStore
import okhttp3.Protocol

/**
 * Default network configuration shared by the network module:
 * protocols, the annotation registry and the call adapter factory.
 */
object NetworkDefaults {

    /**
     * Default protocols used to prioritize connection establishment with the server.
     */
    val defaultProtocols: List<Protocol> = listOf(Protocol.HTTP_1_1)

    /**
     * Annotation registry for caching annotations associated with HTTP requests.
     */
    val annotationRegistry = mutableMapOf<Int, Array<Annotation>>()

    /**
     * Retrofit call adapter factory that registers request annotations in [annotationRegistry].
     */
    val callAdapterFactory = CachingCallAdapterFactory(annotationRegistry)

    /**
     * Returns the existing [PreferenceStore] instance or creates a new one.
     *
     * @param context Context used to obtain preferences.
     * @return [PreferenceStore] instance
     */
    fun obtainPreferences(context: Context): PreferenceStore {
        // Reuses the shared store when getInstance returns one and otherwise builds a new
        // PreferenceStore from the given context, so callers always get a non-null store.
        return PreferenceStore.getInstance(context) ?: PreferenceStore(context)
    }
}
