/*
 * Adds nothing to BaseViewModel; the activity uses it for setLoading.
 */
package azul.ui.tools.profiledownloader

import azul.base.BaseViewModel

class ProfileViewModel : BaseViewModel() {
}
