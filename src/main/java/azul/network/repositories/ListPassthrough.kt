/*
 * Shared identity transform for list results; GetAllPlanCoroutine passes it to execute.
 */
package azul.network.repositories

internal object ListPassthrough : Function1<List<*>, List<*>> {
    override fun invoke(list: List<*>): List<*> = list
}
