/*
 * Runtime-retained function marker that makes BaseUrlInterceptor redirect to a DNS URL.
 */
package app.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DnsFallback
