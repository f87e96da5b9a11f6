/*
 * After five seconds, shows the loader's cancel button; onCreate must already have built the
 * dialog.
 */
package azul.base

import android.view.View
import azul.checker.ViewVisibility
import kotlinx.coroutines.delay
import roksa.vpn.android.R

suspend fun BaseActivity.showAdLoaderCoroutine(){
    delay(5000)
            val btnCancel = mProgressLoaderDialog.findViewById<View>(R.id.btnCancelLoading)
            ViewVisibility.show(btnCancel)
}
