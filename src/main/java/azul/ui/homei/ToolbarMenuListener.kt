/*
 * Handles the activity's popup menu: pasting an access code from the clipboard, launching a QR
 * scan, and copying or sharing an identifier built from the app_code string and the device seed.
 * Each handled item returns true. Unknown ids return false, so the click is not consumed.
 */
package azul.ui.homei

import android.content.ClipboardManager
import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import azul.base.getDeviceSeed
import azul.checker.ClipboardUtils
import azul.checker.CrashReporter
import azul.checker.DeviceIdProvider
import com.journeyapps.barcodescanner.ScanOptions
import requests.CodeRequest
import roksa.vpn.android.R

/**
 * Popup menu item click listener for app actions.
 */
class ToolbarMenuListener(val activity: MainAzulActivity) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = this.activity
        val id = item.itemId
        if (id == R.id.action_copy) {
            var clipData = ""
            try {
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                val primaryClip = clipboard.primaryClip
                // Any failure while reading the clipboard, or a missing clip or item, leaves
                // clipData empty, which the blank check below then reports.
                clipData = primaryClip?.getItemAt(0)?.text?.toString().orEmpty()

            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (clipData.isBlank()) {
                    val text = activity.getString(R.string.clipboard_empty)
                    activity.showSnackbar(text)
                    return true
                }else{
                    // A code is accepted only with the azsoft_ prefix and fewer than 25
                    // characters. For example, azsoft_ABC123 (13 characters) passes, while any
                    // 25-character string is rejected as Not Valid.
                    if (clipData.startsWith("azsoft_") && clipData.length < 25) {
                        val deviceSeed = activity.getDeviceSeed()
                        val scanList =  DeviceIdProvider.getDeviceId()
                       activity.viewModel.startAction(CodeRequest(deviceSeed, clipData, scanList, 24))

                    } else {
                        val text = "Not Valid!"
                        activity.showSnackbar(text)
                        return true
                    }
                }


            }catch (e: Exception){
                // report the failure
                CrashReporter.recordException(e)
                val text = "Not Valid!"
                activity.showSnackbar(text)
             return true
            }

            return true
        } else if (id == R.id.action_qr) {
            // The scan is started through scanLauncher with orientation locked, and its result
            // arrives in the callback registered with that launcher.
            val hookLooper = ScanOptions().setOrientationLocked(true)
            activity.scanLauncher.launch(hookLooper)
            return true
        } else if (id == R.id.action_id) {
            ClipboardUtils.copyToClipboard(activity,
                activity.getString(R.string.app_code) + "_" + activity.getDeviceSeed()
            )
            return true
        } else if (id == R.id.action_share) {
            // The same app_code underscore seed text as the copy action is sent as plain text
            // through a chooser with an empty title.
            val shareText = activity.getString(R.string.app_code) + "_" + activity.getDeviceSeed()
            val intent = Intent("android.intent.action.SEND")
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.TEXT", shareText)
            activity.startActivity(Intent.createChooser(intent, ""))
            return true
        }
        return false
    }
}
