package models

/** The app config of the backend's configv4 call. */
typealias ConfigResponse = config.ConfigResponse
