/*
 * A suspend wrapper whose only action is to collapse the fragment's bottom sheet. Being private,
 * it can be called only from this file.
 */
package azul.ui.homei

private suspend fun SelectServerCoroutine(fragment: MainFragment) {
    fragment.collapseBottomSheet()
}
