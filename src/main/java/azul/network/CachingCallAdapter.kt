package azul.network

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * A [CallAdapter] that registers the request's annotations before adapting a Retrofit call.
 *
 * @param RETURN_TYPE Response type of the Retrofit call.
 * @param delegate The original [CallAdapter] used for adapting calls.
 * @param registration Map for storing annotations keyed by request hash.
 * @param annotation Annotations associated with this request.
 */
class CachingCallAdapter<RETURN_TYPE>(
    private val delegate: CallAdapter<*, *>,
    private val registration: MutableMap<Int, Array<Annotation>>,
    private val annotation: Array<Annotation>
) : CallAdapter<RETURN_TYPE, Any> {
    /**
     * Returns the response type of this adapter.
     */
    override fun responseType(): Type = delegate.responseType()
    /**
     * Registers the annotations by request hash and adapts the call with the delegate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<RETURN_TYPE>): Any {
        // Runs on every adapt. One key exists per HTTP method and URL, so a later request with the
        // same key replaces the stored annotations.
        registration[RequestHasher.hashRequest(call.request())] = annotation
        // Unchecked cast. The delegate came from the factory for this same return type.
        return (delegate as CallAdapter<RETURN_TYPE, Any>).adapt(call)
    }
}
