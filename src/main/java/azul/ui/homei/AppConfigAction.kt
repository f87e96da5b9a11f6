/*
 * Applies a fetched app configuration to the main activity. Whenever a config arrives, it cancels
 * the startup job, toggles the pre-day animation and the support and premium icons, saves the base
 * URL and applies any stored override. Only while isConnected is false does it go further: it
 * shows a blocking, notice or update dialog and, if checkUpdate is set, decides whether to request
 * a new integrity token. That decision rests on the LAST_UPDATE_DATE preference, the stored
 * lastError text and an interval from adUnitConfig.
 */
package azul.ui.homei

import android.view.View
import androidx.core.content.ContextCompat
import chatsupport.applyStyle as prepareDialog
import chatsupport.setDialogMode as setDialogType
import chatsupport.setMessageText as setDialogMessage
import chatsupport.setNegativeAction as setNegativeButton
import chatsupport.setPositiveAction as setPositiveButton
import chatsupport.setTitleText as setDialogTitle
import chatsupport.showBeautifulDialog
import chatsupport.showDialog
import models.ConfigResponse
import roksa.vpn.android.R

/**
 * Used as a callback that takes a possibly null ConfigResponse. A null response, or a response
 * whose config is null, leaves the activity untouched.
 */
internal class AppConfigAction(
    private val mainActivity: MainAzulActivity,
) : (ConfigResponse?) -> Unit {

    override fun invoke(response: ConfigResponse?) {
        if (response != null) {
            val config = response.config

            if (config != null) {
                // Runs for every non-null config, enabled or not. After cancelling, the reference
                // is cleared, so later checks of startupJob see null.
                mainActivity.startupJob?.cancel()
                mainActivity.startupJob = null

                // The pre-day animation is changed only when isEnabled is exactly true. A null or
                // false value leaves its visibility as it was.
                if (config.isEnabled == true) {
                    val isDayOpen = config.preDays

                    // The animation shows only when preDays is null or at most 0 and isPreDayOpen
                    // is true. For example, preDays = 0 with isPreDayOpen = true shows it, while
                    // preDays = 3 hides it whatever the flag says.
                    if ((isDayOpen ?: 0) > 0 || config.isPreDayOpen != true) {
                        mainActivity.binding?.laPreToday?.visibility = View.GONE
                    } else {
                        mainActivity.binding?.laPreToday?.visibility = View.VISIBLE
                        // A null or empty animation string leaves the view visible but loads no
                        // new animation into it.
                        if ((config.preAnimation?.length ?: 0) > 0) {
                            mainActivity.binding?.laPreToday?.setAnimationFromJson(config.preAnimation)
                        }
                    }
                }

                // A null flag counts as false here and for the premium icon below, so each icon
                // shows only when the config says true explicitly.
                if (config.supportVisible == null || config.supportVisible == false) {
                    mainActivity.binding?.ivSupport?.visibility = View.GONE
                } else {
                    mainActivity.binding?.ivSupport?.visibility = View.VISIBLE
                }

                if (config.premiumVisible == null || config.premiumVisible == false) {
                    mainActivity.binding?.ivPremium?.visibility = View.GONE
                } else {
                    mainActivity.binding?.ivPremium?.visibility = View.VISIBLE
                }

                // The base URL is stored under B_URL exactly as received, which may be null. A
                // non-null urlOverride from adUnitConfig is then passed to setBaseUrl after this
                // write.
                mainActivity.preferenceManager.putString(
                    mainActivity.preferenceManager.prefs,
                    "B_URL",
                    config.baseUrl
                )

                val overrideUrl = mainActivity.preferenceManager.adUnitConfig?.urlOverride

                if (overrideUrl != null) {
                    mainActivity.preferenceManager.setBaseUrl(overrideUrl)
                }

                // isConnected works as a one-shot guard. It is set before any dialog, so the
                // dialogs and the update check below run only for a config that arrives while it
                // is still false.
                if (!mainActivity.isConnected) {
                    mainActivity.isConnected = true

                    // Only an explicit false takes this path; null or true go to the else branch.
                    // This dialog cannot be cancelled, and its OK button runs
                    // FinishActivityAction.
                    if (config.forceDialog == false) {
                        val warningDialog =
                            mainActivity.showBeautifulDialog()
                        warningDialog.setDialogTitle(
                            mainActivity.getString(R.string.app_name),
                            18,
                            ContextCompat.getColor(mainActivity, R.color.black)
                        )
                        warningDialog.setDialogMessage(
                            config.message.toString(),
                            ContextCompat.getColor(mainActivity, R.color.black),
                        )
                        warningDialog.setDialogType(2)
                        warningDialog.prepareDialog()
                        warningDialog.setPositiveButton(
                            mainActivity.getString(R.string.global_ok),
                            true,
                            FinishActivityAction(mainActivity)
                        )
                        warningDialog.showDialog()
                        warningDialog.setCancelable(false)
                    } else {
                        // With forceDialog null or true, the message appears as a cancelable
                        // notice only when it is non-empty. Its OK button is given no action.
                        if ((config.message?.length ?: 0) > 0) {
                            val warningDialog =
                                mainActivity.showBeautifulDialog()
                            warningDialog.setDialogTitle(
                                mainActivity.getString(R.string.app_name),
                                18,
                                ContextCompat.getColor(mainActivity, R.color.black)
                            )
                            warningDialog.setDialogMessage(
                                config.message.toString(),
                                ContextCompat.getColor(mainActivity, R.color.black),
                            )
                            warningDialog.setDialogType(2)
                            warningDialog.prepareDialog()
                            warningDialog.showDialog()
                            warningDialog.setPositiveButton(
                                mainActivity.getString(R.string.global_ok),
                                true,
                                null
                            )
                            warningDialog.setCancelable(true)
                        }

                        // Versions above 37 ask for an update: forced for the minimum, optional otherwise.
                        if ((config.minVersion ?: 0) > 37) {
                            // This dialog offers Google and Website buttons, backed by
                            // GooglePlayAction and OpenUpdateUrlAction, and it is made
                            // non-cancelable.
                            val warningDialog =
                                mainActivity.showBeautifulDialog()
                            warningDialog.setDialogTitle(
                                mainActivity.getString(R.string.global_update),
                                18,
                                ContextCompat.getColor(mainActivity, R.color.black)
                            )
                            warningDialog.setDialogMessage(
                                mainActivity.getString(R.string.app_new_application_update_is_available),
                                ContextCompat.getColor(mainActivity, R.color.black),
                            )
                            warningDialog.setDialogType(2)
                            warningDialog.prepareDialog()
                            warningDialog.setPositiveButton(
                                "Google",
                                false,
                                GooglePlayAction(mainActivity)
                            )
                            warningDialog.setNegativeButton(
                                "Website",
                                false,
                                OpenUpdateUrlAction(mainActivity)
                            )
                            warningDialog.setCancelable(false)
                        } else if ((config.maxVersion ?: 0) > 37) {
                            // Reached only when minVersion is null or at most 37 and maxVersion is
                            // above 37. For example, minVersion 30 with maxVersion 40 lands here.
                            // Its buttons open the update URL or do nothing through NoOpAction3.
                            val warningDialog =
                                mainActivity.showBeautifulDialog()
                            warningDialog.setDialogTitle(
                                mainActivity.getString(R.string.global_update),
                                18,
                                ContextCompat.getColor(mainActivity, R.color.black)
                            )
                            warningDialog.setDialogMessage(
                                mainActivity.getString(R.string.app_new_application_update_is_available),
                                ContextCompat.getColor(mainActivity, R.color.black),
                            )
                            warningDialog.setDialogType(2)
                            warningDialog.prepareDialog()
                            warningDialog.setPositiveButton(
                                mainActivity.getString(R.string.update),
                                true,
                                OpenUpdateUrlAction(mainActivity)
                            )
                            warningDialog.setNegativeButton(
                                mainActivity.getString(R.string.remind_me_later),
                                true,
                                NoOpAction3
                            )
                        }
                    }

                    // This check sits inside the isConnected guard but outside the forceDialog
                    // branches, so it runs after whichever dialog path was taken, and only when
                    // checkUpdate is exactly true.
                    if (config.checkUpdate == true) {
                        // A LAST_UPDATE_DATE that is absent (read as 0) or a null lastError
                        // triggers an immediate token request, after lastError is cleared.
                        if (mainActivity.preferenceManager.prefs.getLong("LAST_UPDATE_DATE", 0L) == 0L || mainActivity.preferenceManager.lastError == null) {
                            mainActivity.preferenceManager.setLastError(null)

                            MainAzulActivity.requestIntegrityToken(mainActivity)
                        } else {
                            // A stored error whose text contains "error" in any letter case also
                            // forces an immediate request. The return then skips the interval
                            // check.
                            if (mainActivity.preferenceManager.lastError?.lowercase()?.contains("error") == true) {
                                mainActivity.preferenceManager.setLastError(null)

                                MainAzulActivity.requestIntegrityToken(mainActivity)
                                return
                            }

                            val lastUpdateDate =
                                mainActivity.preferenceManager.prefs.getLong("LAST_UPDATE_DATE", 0L)
                            // This is the elapsed time in milliseconds since the last update. A
                            // request is made only once it reaches updateInterval, or 1800000 when
                            // adUnitConfig or its interval is null. For example, a date 2400000 ms
                            // ago meets 1800000, so lastError is cleared and a token is requested.
                            val interval = System.currentTimeMillis() - lastUpdateDate
                            val requiredUpdateInterval =
                                mainActivity.preferenceManager.adUnitConfig?.updateInterval ?: 1800000L

                            if (interval >= requiredUpdateInterval) {
                                mainActivity.preferenceManager.setLastError(null)

                                MainAzulActivity.requestIntegrityToken(mainActivity)
                            }
                        }
                    }
                }
            }
        }
    }
}
