package ipinfo

/** The answer of an IP lookup. */
typealias ConfigResult = ConfigResult2
