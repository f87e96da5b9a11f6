package models

/** A server of the list. */
typealias ServerConfig = model.ServerConfig
