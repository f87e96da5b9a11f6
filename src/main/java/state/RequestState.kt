package state

import azul.network.base.ApiResult

/** What every ConfigRepositoryBase method returns: the flow of its request's results. */
typealias RequestState = ApiResult<Any?>
