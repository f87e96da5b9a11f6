/*
 * Acts as a one-argument callback bound to a MainFragment. Given a ServerConfig, it fills the
 * country card with that config's flag, name and subName. It refreshes the root flag and the
 * current-server label from the server stored in the fragment's preferencesManager. It then sets
 * the account status text and colour from needsRecharge. A null value leaves every view untouched.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import app.databinding.HomeBinding
import azul.checker.loadFlag
import azul.checker.WhitespaceDigitStripper
import kotlin.jvm.internal.FunctionReference
import models.ServerConfig
import roksa.vpn.android.R

/** Account status update */

internal class AccountStatusUpdater(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Unit {
        val fragment = this.receiver as MainFragment
        // The value is cast, not checked, so anything other than a ServerConfig or null throws
        // ClassCastException.
        val serverConfig = value as ServerConfig?
        if (serverConfig != null) {
            val binding = fragment.binding as HomeBinding

            binding.includedCountry.ivMainFlag.loadFlag(serverConfig.flag)
            binding.includedCountry.countryName.text = serverConfig.name
            binding.includedCountry.serverAddress.text = serverConfig.subName

            val currentServer = fragment.preferencesManager.serverConfig
            if (currentServer != null) {
                binding.ivMainFlagRoot.loadFlag(currentServer.flag)
                val serverCount = fragment.serverCount
                // With 24 or fewer servers, the stored name goes through WhitespaceDigitStripper
                // before display; with 25 or more it is shown unchanged. A null name gives null
                // text either way.
                val name = if (serverCount <= 24) {
                    currentServer.name?.let { WhitespaceDigitStripper.stripDigitsAndSpaces(it) }
                } else {
                    currentServer.name
                }
                binding.currentServerNameText.text = name
            }

            // Only an explicit true shows the recharge message in red; false or null falls through
            // to the active message.
            if (serverConfig.needsRecharge == true) {
                binding.includedCountry.accountStatusText.text = "Please recharge your account"
                binding.includedCountry.accountStatusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.material_red_accent_700))
            } else {
                binding.includedCountry.accountStatusText.text = "Your account is active"
                binding.includedCountry.accountStatusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.app_color2))
            }
        }
    }
}
