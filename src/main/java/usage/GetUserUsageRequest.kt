package usage

import azul.network.base.BaseRequest

/** Body of the usage query. */
class GetUserUsageRequest : BaseRequest()
