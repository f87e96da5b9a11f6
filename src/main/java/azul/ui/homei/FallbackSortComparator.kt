/*
 * Orders servers so the one whose name matches the reference name comes first, with all other
 * pairs equal. The reference is the view model's current config, or the saved selected server when
 * that is null.
 */
package azul.ui.homei

import models.ServerConfig
import java.util.Comparator

class FallbackSortComparator(private val fragment: MainFragment) : Comparator<ServerConfig> {
        // The current server, or else the saved one, sorts first.
        override fun compare(a: ServerConfig, b: ServerConfig): Int {
            val aCurrent = a?.name == if (fragment.viewModel?.currentConfig?.value != null) {
                fragment.viewModel?.currentConfig?.value?.name
            } else {
                fragment.preferencesManager.selectedServer?.name
            }
            val bCurrent = b?.name == if (fragment.viewModel?.currentConfig?.value != null) {
                fragment.viewModel?.currentConfig?.value?.name
            } else {
                fragment.preferencesManager.selectedServer?.name
            }

            // Comparing bCurrent to aCurrent puts a true first: if a is current and b is not,
            // false.compareTo(true) returns -1. A server with a null name also matches when no
            // reference name exists.
            return bCurrent.compareTo(aCurrent)
        }
    }
