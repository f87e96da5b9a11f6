/*
 * Disconnects everything, saves premium status as the active flag, finishes all the task's
 * activities, then kills the process.
 */
package azul.ui.homei

internal class ExitAppAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.disconnectAll("errorChecking")

        // This write has to happen before System.exit, because nothing after the exit call runs.
        fragment.preferencesManager.setActive(fragment.hasPremium())
        fragment.activity?.finishAffinity()
        System.exit(0)
    }
}
