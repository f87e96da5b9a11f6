package request

import azul.network.base.BaseRequest

/** Body of the data call. */
class DataRequest : BaseRequest()
