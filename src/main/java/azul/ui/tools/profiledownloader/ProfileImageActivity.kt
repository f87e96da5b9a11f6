/*
 * Sets up a screen that shows a page in a WebView with JavaScript turned on, wires the close and
 * submit listeners, and starts loading an interstitial ad. Loading is set on before the page
 * loads, and ProfileWebViewClient clears it after each page finishes. The interstitialAd field is
 * shared state: InterstitialLoadCallback fills it when an ad loads, and FullScreenAdCallback
 * clears it when the ad is dismissed or fails to show.
 */
package azul.ui.tools.profiledownloader

import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.viewModels
import azul.ads.AdInitializationListener
import azul.base.BaseViewModel
import azul.base.decryptWithAppName
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.databinding.SearchFragmentBinding
import roksa.vpn.android.R

/** Activity that loads a profile page in a WebView and runs scripts on it.
 */
class ProfileImageActivity : ProfileDownloadBaseActivity<SearchFragmentBinding>() {

    override val viewModel: ProfileViewModel by viewModels()
    private val layoutId: Int = R.layout.activity_profile
    /**
     * Public so the ad callbacks can set and clear it; null means no ad is ready to show.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * MobileAds is initialized here, before the interstitial load at the end of this method.
     */
    override fun initViews() {
        MobileAds.initialize(this@ProfileImageActivity, AdInitializationListener(1))
        val script0= decryptWithAppName(this, "")
        val script1 = decryptWithAppName(this, "")
        val script2 = decryptWithAppName(this, "")
        val script3 = decryptWithAppName(this, "")
        val script4 = decryptWithAppName(this, "")
        binding.linearLayout.setOnClickListener(ProfileCloseClickListener(this))
        // The submit listener gets the five decrypted strings when the views are set up, not when
        // it is clicked.
        binding.button.setOnClickListener(ProfileSubmitClickListener(this,script0,script1,script2,script3,script4 ))
        // Loading stays on until ProfileWebViewClient clears it four seconds after a page
        // finishes.
        viewModel.setLoading(true)
        val myWebView = WebViewClient()
        binding.webView.webViewClient = myWebView
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(JavascriptInterface(), "Android")
        // This replaces the client assigned above, so page-finish handling comes from
        // ProfileWebViewClient.
        binding.webView.webViewClient = ProfileWebViewClient(this)
        val url = decryptWithAppName(this, "")
        binding.webView.loadUrl(url)
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
                this,
                "",
                adRequest,
                InterstitialLoadCallback(this)
        )
    }

    // Nothing to do here when availability changes.
    override fun onConnectivityChanged(isAvailable: Pair<Boolean, Boolean>) {
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {
        const val ZERO = 0
    }
}
