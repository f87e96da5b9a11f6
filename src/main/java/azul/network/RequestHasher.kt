package azul.network

import okhttp3.Request

/**
 * Utility for generating a hash code for an OkHttp request.
 *
 * The hash is computed from the request's HTTP method and URL.
 */
object RequestHasher {
    /**
     * Generates a hash code for the given request.
     *
     * @param request The OkHttp [Request] to hash.
     * @return Integer hash code based on HTTP method and URL.
     */
    fun hashRequest(request: Request): Int {
        // Only method and URL count. Headers and body are ignored, so two POSTs to one URL share a
        // key.
        return request.method.hashCode() * 31 + request.url.hashCode()
    }
}
