/*
 * After each page load, it clears the activity's loading state after a delay and clicks the page's
 * photo tab at once.
 */
package azul.ui.tools.profiledownloader

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** WebViewClient of the profile activity that opens the photo tab once a page has loaded.
 */
class ProfileWebViewClient(private val activity: ProfileImageActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Runs in the view model's scope, so the four-second reset stops if the view model is
        // cleared; the tab click below does not wait for it.
        activity.viewModel.viewModelScope.launch {
            delay(4000)
            activity.viewModel.setLoading(false)
        }
        activity.binding.webView.loadUrl(
            "javascript:(function() {   " +
                    "document.getElementById('photo-tab').click();" +
                    "})()"
        )
    }
}
