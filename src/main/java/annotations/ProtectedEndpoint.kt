package annotations

/** Marks an endpoint as protected; nothing reads it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ProtectedEndpoint
