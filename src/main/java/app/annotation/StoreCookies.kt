/*
 * Runtime-retained function marker that makes CookieSaveInterceptor store "token" response
 * headers.
 */
package app.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class StoreCookies
