/*
 * Identity transform for GetMyPurchaseBlock that returns the same PurchaseItem list instance it
 * receives.
 */
package azul.network.repositories

import purchase.PurchaseItem

object PurchaseListMapper : (List<PurchaseItem>) -> List<PurchaseItem> {
    override fun invoke(it: List<PurchaseItem>): List<PurchaseItem> = it
}
