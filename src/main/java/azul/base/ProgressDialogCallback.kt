/*
 * Passes loader visibility to the activity and reads cancelability from the view model's current
 * progress value on each call.
 */
package azul.base

class ProgressDialogCallback(
    private val activity: ViewBindingActivity<*>,
    private val viewModel: BaseViewModel,
) : (Boolean?) -> Unit {
    override fun invoke(visibility: Boolean?) = activity.updateProgressLoader(visibility, viewModel.progress.value)
}
