/*
 * Runtime-retained function marker that makes AuthInterceptor add a bearer header.
 */
package app.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AuthRequired
