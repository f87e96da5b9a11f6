/*
 * Orders servers so that those whose lowercased name contains the saved config's lowercased
 * primary value come first. The arguments are compared in reverse order, o2 before o1, which puts
 * matches ahead.
 */
package azul.ui.homei

import model.ServerConfig

class ServerNameComparator(private val viewModel: MainViewModel) : Comparator<ServerConfig> {
    override fun compare(o1: ServerConfig, o2: ServerConfig): Int {
        val a = o2.name?.lowercase()?.contains(viewModel.preferences.getConfigResult()?.primary?.lowercase() ?: "")
        val b = o1.name?.lowercase()?.contains(viewModel.preferences.getConfigResult()?.primary?.lowercase() ?: "")

        return compareValues(a, b)
    }
}
