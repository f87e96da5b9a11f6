/*
 * Orders servers so the one named like the view model's current config comes first. Every other
 * pair compares equal, so a stable sort keeps their existing order.
 */
package azul.ui.homei

import models.ServerConfig
import java.util.Comparator

class ServerSortComparator(private val fragment: MainFragment) : Comparator<ServerConfig> {
        // The currently selected server sorts first.
        override fun compare(a: ServerConfig, b: ServerConfig): Int {
            val aCurrent = a?.name == fragment.viewModel?.currentConfig?.value?.name
            val bCurrent = b?.name == fragment.viewModel?.currentConfig?.value?.name

            return bCurrent.compareTo(aCurrent)
        }
    }
