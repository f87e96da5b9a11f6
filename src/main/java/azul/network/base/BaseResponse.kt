package azul.network.base

/** The envelope of the backend's answers. */
data class BaseResponse<T>(
    val success: Boolean,
    val message: String?,
    val data: T?
)
