/*
 * Runtime-retained function marker that makes BaseUrlInterceptor rebase the URL, with isV choosing
 * the path.
 */
package app.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class VersionedEndpoint(val isV:Boolean)
