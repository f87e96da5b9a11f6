package check

import azul.network.base.BaseRequest

/** Body of the licence check. */
data class ActMaRequest(val reason: String?) : BaseRequest()
