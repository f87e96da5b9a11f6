/*
 * Pushes a new server list into the adapter and re-enables the server switch. A success snackbar
 * appears only if an ad wait was pending, and the flag is then cleared either way.
 */
package azul.ui.homei

import azul.dialog.V2rayAdapter
import azul.dialog.V2rayItem

class ServerListUpdater( fragment: MainFragment) : (List<V2rayItem>?) -> Unit {
    private val fragment: MainFragment = fragment

    override fun invoke(servers: List<V2rayItem>?) {
        // آپدیت آداپتر لیست
        val serverAdapter: V2rayAdapter = fragment.parentServerAdapter
        serverAdapter.setItems(servers)

        val binding = fragment.binding
        binding!!.includedCountry.serverSwitch.setCheckable(true)
        binding!!.includedCountry.serverSwitch.setEnabled(true)
        // نمایش پیام موفقیت
        if (fragment.isWaitingForAd) {
            (fragment.activity as MainAzulActivity).showSnackbar("Updated successfully!")
        }

        // ریست کردن وضعیت
        fragment.isWaitingForAd = false
    }
}
