package purchase

import azul.network.base.BaseRequest

/** Body of the plan and purchase calls. */
data class PurchaseRequest(val page: Int) : BaseRequest()
