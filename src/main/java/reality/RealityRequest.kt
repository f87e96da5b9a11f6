package reality

import azul.network.base.BaseRequest

/** Body of the reality update. */
data class RealityRequest(val value: String? = null) : BaseRequest()
