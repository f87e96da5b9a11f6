package ads

import azul.network.base.BaseRequest

/** An ad event report. */
data class AdReportData(
    val loaded: Boolean,
    val serverName: String,
    val deviceSeed: String,
    val serverRegion: String,
    val errorText: String,
    val deviceId: String,
    val placement: String
) : BaseRequest()
