package azul.ui.homei

import java.util.Comparator
import model.ServerConfig

class ServerComparator : Comparator<ServerConfig> {

    /**
     * Sorts ascending by pingTime. If pingTime can be null, compareValues puts nulls first.
     */
    override fun compare(a: ServerConfig, b: ServerConfig): Int {
        val delayA = a.pingTime
        val delayB = b.pingTime
        return compareValues(delayA, delayB)
    }
}
