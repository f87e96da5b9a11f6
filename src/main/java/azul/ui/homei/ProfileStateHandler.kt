/*
 * Applies a ConfigResponse to the bound MainFragment's layout. A positive planDays selects the
 * plan panel: it loads the subscription, may enable auto start, stops the timers while connected
 * and sets the recharge button from the stored config. Otherwise the premium panel is shown or
 * hidden, and a plan remembered in the saved ad-unit config forces a disconnect. Afterwards the
 * offer image is loaded, the response is persisted under "CONFIG" and the bottom sheet is toggled.
 * Every binding access uses !!, so a destroyed view makes this throw.
 */
package azul.ui.homei

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import azul.checker.CrashReporter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.FunctionReference
import models.ConfigResponse

internal class ProfileStateHandler(arity: Int, thisRef: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, thisRef, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(item: Any?) {
        // Null is accepted and sends every check to its default: the bottom button is left alone,
        // the downloader is hidden, the non-plan branch runs with the premium panel shown, and the
        // bottom sheet is hidden.
        val response = item as ConfigResponse?
        val fragment = (receiver) as MainFragment
        // Only an explicit false hides the button, and nothing here shows it again.
        if (response?.data?.showButton == false) {
            fragment.binding!!.bottom.clBtn.visibility = View.GONE
        }
        if (response?.data?.showProfileDownloader == true) {
            fragment.binding!!.profileDownloader.visibility = View.VISIBLE
        } else {
            fragment.binding!!.profileDownloader.visibility = View.GONE
        }
        val planDays = response?.data?.planDays
        // Zero, negative or missing days take the non-plan branch.
        if (planDays != null && planDays > 0) {
            fragment.binding!!.clPremium.visibility = View.GONE
            fragment.binding!!.ivOffer.visibility = View.GONE
            fragment.binding!!.clPlan.visibility = View.VISIBLE
            fragment.binding!!.llSpeed.visibility = View.INVISIBLE
            fragment.binding!!.llWait.visibility = View.GONE
            fragment.viewModel.loadSubscription()
            // This reads the fragment's config, not this response, and only an explicit false
            // autoStart skips enabling it.
            if (fragment.getConfig()?.autoStart != false) {
                fragment.setAutoStart(true)
            }
            // While connected, the timer row is swapped for the premium row and both timers are
            // cancelled and cleared.
            if (fragment.viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Connected) {
                fragment.binding!!.bottom.llTimer.visibility = View.GONE
                fragment.binding!!.bottom.llPremiumBottom.visibility = View.VISIBLE
                fragment.timer?.cancel()
                fragment.timer = null
                fragment.secondaryTimer?.cancel()
                fragment.secondaryTimer = null
            }
            fragment.updatePlanInfo()
            val currentDays = fragment.getConfig()?.planDays
            // For example, 10 days hides the recharge button, while 9 days or a missing value
            // shows it.
            if (currentDays != null && currentDays >= 10) {
                fragment.binding!!.btnReCharge.visibility = View.GONE
            } else {
                fragment.binding!!.btnReCharge.visibility = View.VISIBLE
            }
        } else {
            // When the response has no plan days but the saved ad-unit config had some, the start
            // time is reset to 0 and every connection is dropped with "mdr".
            val savedConfig = fragment.preferencesManager.getAdUnitConfig()
            if (savedConfig != null) {
                val savedDays = savedConfig.planDays
                if (savedDays != null && savedDays > 0) {
                    fragment.preferencesManager.setStartTime(0L)
                    fragment.disconnectAll("mdr")
                }
            }
            // A null or false result skips the subscription load.
            if (fragment.viewModel.result.value == true) {
                fragment.viewModel.loadSubscription()
            }
            // A missing showPremium counts as true and shows the premium panel.
            if (response?.data?.showPremium == false) {
                fragment.binding!!.clPlan.visibility = View.GONE
                fragment.binding!!.clPremium.visibility = View.GONE
                fragment.binding!!.llSpeed.visibility = View.INVISIBLE
                fragment.binding!!.ivOffer.visibility = View.GONE
            } else {
                fragment.binding!!.clPlan.visibility = View.GONE
                fragment.binding!!.clPremium.visibility = View.VISIBLE
                fragment.binding!!.llSpeed.visibility = View.INVISIBLE
            }
        }
        // Any exception while showing the offer hides the view and is reported instead of being
        // thrown.
        try {
            if (fragment.getConfig()?.offerImage != null) {
                // Both branches show the same offer view
                val offerView = if (fragment.viewModel.connectionStateLive.value !is MainViewModel.ConnectionState.Connected
                    && fragment.viewModel.connectionStateLive.value !is MainViewModel.ConnectionState.Connecting
                ) {
                    fragment.binding!!.ivOffer
                } else {
                    fragment.binding!!.ivOffer
                }
                offerView.visibility = View.VISIBLE
                // Without an activity the view stays visible but no image is loaded.
                fragment.activity?.let { activity ->
                    Glide.with(activity)
                        .load(fragment.getConfig()?.offerImage)
                        .apply(
                            RequestOptions().transform(
                                RoundedCorners(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        Resources.getSystem().displayMetrics
                                    ).toInt()
                                )
                            )
                        )
                        .into(fragment.binding!!.ivOffer)
                }
            } else {
                fragment.binding!!.ivOffer.visibility = View.GONE
            }
        } catch (e: Exception) {
            fragment.binding!!.ivOffer.visibility = View.GONE
            CrashReporter.recordException(e)
        }
        val preferences = fragment.preferencesManager
        // The response is stored even when it is null.
        preferences.put(preferences.sharedPreferences, "CONFIG", response)
        // Only an explicit true shows the bottom sheet.
        if (response?.data?.showBottomSheet == true) {
            fragment.binding!!.bottom.rootBottomSheet.visibility = View.VISIBLE
        } else {
            fragment.binding!!.bottom.rootBottomSheet.visibility = View.GONE
        }
    }
}
