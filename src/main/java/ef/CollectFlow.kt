package ef

import kotlinx.coroutines.flow.Flow

/** Runs a repository's flow to its end for the request alone, leaving its results unread. */
suspend fun Flow<*>.collectFlow() = collect {}
