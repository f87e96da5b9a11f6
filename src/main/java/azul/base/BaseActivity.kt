/*
 * Base activity that owns a full-screen progress loader dialog and shows errors in a dialog.
 * onCreate builds the loader, so updateProgressLoader, showAdLoader and the cancel button all
 * depend on it having run first. The cancel button's click path and showAdLoader each run a
 * coroutine in lifecycleScope, which ends with the activity.
 */
package azul.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import azul.checker.ClipboardUtils
import azul.checker.ViewVisibility
import azul.network.base.NetworkException
import azul.storage.sharedpreferences.PreferenceStore
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import roksa.vpn.android.R
import chatsupport.applyLayout
import chatsupport.applyStyle
import chatsupport.setDialogMode
import chatsupport.setMessageText
import chatsupport.setPositiveAction
import chatsupport.setTitleText
import chatsupport.showBeautifulDialog

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        const val LOADER_FLAGS = 0
    }

    lateinit var mProgressLoaderDialog: Dialog
    lateinit var preferenceManager: PreferenceStore

    /**
     * May be null. In that case handleError skips clearing the error, and the cancel button only
     * waits without changing the loading state.
     */
    abstract val viewModel: BaseViewModel?

    fun handleError(e: Throwable?) {
        if (e == null) return
        // Posts null so the error held by the view model is cleared before the dialog appears.
        viewModel?.error?.postValue(null)

        // Server, parse, HTTP and generic failures all show the same server-error text. API,
        // client and validation failures show their own message, which becomes the text "null" if
        // they have none.
        val msg = when (e) {
            is NetworkException.ApiMessage -> e.message.toString()
            is NetworkException.ServerFailure -> getString(R.string.global_server_error)
            is NetworkException.ClientMessage -> e.message.toString()
            is NetworkException.ParseFailure -> getString(R.string.global_server_error)
            is NetworkException.ValidationMessage -> e.message.toString()
            is NetworkException.HttpFailure -> getString(R.string.global_server_error)
            is NetworkException.Timeout -> getString(R.string.global_error_timeout_retry)
            is NetworkException.Unexpected -> getString(R.string.global_something_wrong)
            is NetworkException.Generic -> getString(R.string.global_server_error)
            else -> e.message.toString()
        }

        this.showBeautifulDialog().apply {
            setTitleText(
                getString(R.string.error_title),
                18,
                ContextCompat.getColor(this@BaseActivity, R.color.black)
            )
            setMessageText(msg, ContextCompat.getColor(this@BaseActivity, R.color.black))
            setDialogMode(4)
            applyStyle()
            applyLayout()
            setPositiveAction("OK")
        }
    }


    fun isProgressLoaderInitialized() = ::mProgressLoaderDialog.isInitialized

    fun copyToClipboard(text: String?) = ClipboardUtils.copyToClipboard(this, text)

    /**
     * Does nothing until onCreate has built the dialog. Only true shows it; false and null both
     * dismiss it.
     */
    fun updateProgressLoader(visibility: Boolean?, cancelable: Boolean? = true) {

        if (!::mProgressLoaderDialog.isInitialized) {
            return
        }

        if (visibility == true) {
            mProgressLoaderDialog.show()
        } else {
            // Hiding the cancel button here means the next show() starts without it until
            // showAdLoader reveals it again.
            if (cancelable == false) {
                val btnCancel = mProgressLoaderDialog.findViewById<View>(R.id.btnCancelLoading)
                ViewVisibility.hide(btnCancel)
            }
            mProgressLoaderDialog.dismiss()
        }

    }

    // Reveals the cancel button of the loader after a delay
    fun showAdLoader() {
        lifecycleScope.launch {
            showAdLoaderCoroutine()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProgressLoaderDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress_loader)
            // The !! means the layout must contain btnCancelLoading. A click waits 500 ms in
            // progressLoaderCoroutine and then sets the view model's loading state to false.
            findViewById<View>(R.id.btnCancelLoading)!!.setOnClickListener {
                lifecycleScope.launch {
                    progressLoaderCoroutine()
                }
            }
            window?.apply {
                attributes?.windowAnimations = R.style.EldDialogAnimation
                setDimAmount(0.0f)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setBackgroundDrawableResource(R.color.progress_loader_background)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
            }
            // Back presses and outside taps cannot close the loader; only updateProgressLoader
            // dismisses it.
            setCancelable(false)
            // Forces the dialog to be created once here rather than on the first show().
            create()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
