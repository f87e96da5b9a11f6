/*
 * Groups a header and a flag with the server configs shown under them.
 */
package azul.dialog

import model.ServerConfig

data class V2rayAdapterModel(
    val v2ray: List<ServerConfig>,
    val header: String,
    val flag: String
)
