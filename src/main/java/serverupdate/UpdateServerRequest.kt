package serverupdate

import azul.network.base.BaseRequest

/** Body of the server update: the base URL in use. */
data class UpdateServerRequest(val baseUrl: String?, val seed: String) : BaseRequest()
