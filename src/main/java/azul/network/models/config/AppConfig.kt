package azul.network.models.config

/** The account part of the app config. */
typealias AppConfig = config.AdUnitConfig
