package azul.network.base

import kotlinx.coroutines.flow.Flow

/** The flow of one request's results, as BaseRepository.launch makes it. */
typealias ApiResult<T> = Flow<NetworkResult<T>>
