/*
 * Turns a server's payload into config text and replaces the stored V2Ray data with it. The view
 * model supplies the application context. The payload is decrypted and, if long enough,
 * character-swapped. Every storage is then cleared before the text is written to the config data
 * path.
 */
package azul.ui.homei

import ang.util.ConfigUtils
import ang.util.ConfigWriter
import azul.base.decryptWithAppKey
import azul.base.swapChars
import azul.checker.AppConstants
import model.ServerConfig

// Clears the stored V2Ray data and writes the decoded config of the given server
internal suspend fun ClearV2rayDataCoroutine(config: ServerConfig, model: MainViewModel) {
    val context = model.application
    val configDataPath = AppConstants.CONFIG_DATA_PATH

    var encryptedConfig = config.payload?.let { decryptWithAppKey(context, it) }.toString()
    // Only texts longer than 16 characters are swapped. swapFrom and swapTo default to 11 and 15
    // when the server leaves them null.
    if (encryptedConfig.length > 16) {
        val targetAlphabet = config.swapFrom ?: 11
        val startIndex = config.swapTo ?: 15
        encryptedConfig = swapChars(targetAlphabet, startIndex, encryptedConfig)
    }

    // Any failure while clearing or writing is only printed, so the caller never sees it.
    try {
        ConfigUtils.mainStorage().reset()
        ConfigUtils.serverStorage().clearAll()

        ConfigUtils.mainStorage().clearAll()

        ConfigUtils.settingsStorage.clearAll()

        ConfigWriter.write(encryptedConfig, configDataPath)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
