/*
 * Handles a click on a server group. It rebuilds the view model's group list so that at most the
 * clicked group stays selected. It then publishes the new list through groupsState.
 */
package azul.ui.homei

import azul.dialog.V2rayAdapterModel
import azul.dialog.V2rayItem

internal class FilterServersAction(private val fragment: MainFragment) : (V2rayAdapterModel) -> Unit {

    override fun invoke(it: V2rayAdapterModel) {
        val k = it
        val groupsState = fragment.viewModel.groupsState
        val list = groupsState.value
        var copy: ArrayList<V2rayItem>? = null
        // A null list stays null. Otherwise a new list is always built, and non-parent items are
        // carried over unchanged.
        if (list != null) {
            val destination = ArrayList<V2rayItem>(list.size)
            for (item in list) {
                var value: V2rayItem = item
                // Parent entries toggle their selection when their header matches
                if (item is V2rayItem.Parent) {
                    val isSelected = item.model.header == k.header && item.selected
                    // The net effect is that a parent becomes selected only when its header
                    // matches and it was unselected, and every other parent is deselected. For
                    // example, with A selected, clicking B gives A false and B true, and clicking
                    // B again gives B false.
                    value = if (isSelected || (item.model.header != k.header || item.selected)) item.copy(selected = false) else item.copy(selected = true)
                }
                destination.add(value)
            }
            copy = destination
        }
        groupsState.value = copy
    }
}
