package plan

import azul.network.base.BaseRequest

/** Body of the plan activation. */
data class ActivatePlanRequest(val planId: String? = null) : BaseRequest()
