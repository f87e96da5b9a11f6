package azul.network.models.config

/** The app config of the backend's configv4 call. */
typealias GetConfigRes = config.ConfigResponse
