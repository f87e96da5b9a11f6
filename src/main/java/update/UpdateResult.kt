package update

/** The outcome of an integrity token request: the token's text. */
data class UpdateResult(val text: String?)
