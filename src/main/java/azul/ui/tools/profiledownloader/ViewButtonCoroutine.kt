/*
 * Waits half a second and clicks the page's submit button. It then waits ten more seconds in the
 * view model's scope, clears loading, and runs two scripts. Their results go to
 * ProfileJsResultCallback with ids 0 and 1.
 */
package azul.ui.tools.profiledownloader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun viewButtonCoroutine(
    activity: ProfileImageActivity,
    script5: String
) {
    delay(500)
    activity.binding.webView.evaluateJavascript(
        """javascript:(function() {
            var viewButton = document.querySelector('.submit');
            if (viewButton) viewButton.click();
        })()""",
        null
    )
    // launch returns at once, so this function ends after about 500 ms while the block below runs
    // later.
    activity.viewModel.viewModelScope.launch {
        delay(10000)
        activity.viewModel.setLoading(false)
        activity.binding.webView.evaluateJavascript(
            script5,
            ProfileJsResultCallback(activity, 0)
        )
        // Strips non-digits from the first three .list paragraphs and joins them with commas; for
        // example, "120 posts", "3,400 followers", "56 following" give "120,3400,56".
        activity.binding.webView.evaluateJavascript(
            """
                    var posts = document.querySelector('.list p:nth-child(1)').textContent.replace(/\D+/g, '');
                    var followers = document.querySelector('.list p:nth-child(2)').textContent.replace(/\D+/g, '');
                    var following = document.querySelector('.list p:nth-child(3)').textContent.replace(/\D+/g, '');

                    // Send the values to the Android side
                    posts + ',' + followers + ',' + following;
                    """,
            ProfileJsResultCallback(activity, 1)
        )
    }
}
