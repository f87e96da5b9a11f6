package azul.network

/**
 * Marker service interface created by the Retrofit client in [ServiceHolder].
 */
interface ApiMarker
