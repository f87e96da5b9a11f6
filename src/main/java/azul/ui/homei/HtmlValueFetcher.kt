/*
 * Suspending block that, when run, hands the html string captured at construction straight to the
 * callback.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineScope

class HtmlValueFetcher(
    private val callback: (String) -> Unit,
    private val html: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(html)
    }
}
