package azul.network

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * A Retrofit [CallAdapter.Factory] that wraps the adapter of another factory.
 *
 * When another factory provides an adapter, this factory returns a [CachingCallAdapter]
 * around it that records the annotations of each request.
 *
 * @property registration Map in which the annotations of each request are stored.
 */
class CachingCallAdapterFactory(
    private val registration: MutableMap<Int, Array<Annotation>> = mutableMapOf()
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Every CachingCallAdapterFactory is left out so this factory never finds itself and wraps
        // its own adapter in an endless recursion.
        val adapterFactories = retrofit.callAdapterFactories().filterNot {
            it is CachingCallAdapterFactory
        }

        // Factories are asked in registration order, and the sequence stops at the first non-null
        // adapter.
        val adapter = adapterFactories.asSequence().map { adapterFactory ->
            adapterFactory.get(returnType, annotations, retrofit)
        }.firstOrNull { adapter ->
            adapter != null
        }

        // Null when no other factory handles the type, so Retrofit moves on or reports it as
        // unsupported.
        return adapter?.let { callAdapter ->
            CachingCallAdapter<Any>(
                callAdapter, registration, annotations
            )
        }
    }

}
