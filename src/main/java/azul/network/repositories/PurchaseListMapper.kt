package azul.network.repositories

/**
 * Returns the same list instance; an empty list stays empty and order is kept.
 */
object PurchaseListMapper : (List<PurchaseResponse>) -> List<PurchaseResponse> {
    override fun invoke(it: List<PurchaseResponse>): List<PurchaseResponse> = it
}
