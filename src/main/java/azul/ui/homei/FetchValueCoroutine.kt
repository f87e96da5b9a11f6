/*
 * Calls the callback once, right away, with null as the value.
 */
package azul.ui.homei

fun MainAzulActivity.fetchValue(function: (value: String?) -> Unit) {
    function.invoke(null)
}
