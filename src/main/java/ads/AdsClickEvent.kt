package ads

import azul.network.base.BaseRequest

/** An ad click report. */
data class AdsClickEvent(val cryptoKey: String?, val deviceId: String) : BaseRequest()
