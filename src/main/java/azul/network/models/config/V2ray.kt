package azul.network.models.config

/** A server of the list. */
typealias V2ray = model.ServerConfig
