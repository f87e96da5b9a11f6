/*
 * Exit handler that marks the app inactive in preferences, stops the V2Ray core, finishes the
 * task's activities and then terminates the process.
 */
package azul.ui.homei

import v2ray.service.CoreController

internal class ExitAppAction2(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        activity.preferenceManager.setActive(false)
        CoreController.stop()
        activity.finishAffinity()
        System.exit(0)  // 强制退出
        activity.finish()
    }
}
