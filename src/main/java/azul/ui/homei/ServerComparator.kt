package azul.ui.homei

import java.util.Comparator
import server.ServerConfig

class ServerComparator : Comparator<ServerConfig> {

    /**
     * Sorts ascending by o(). If o() can be null, compareValues puts nulls first.
     */
    override fun compare(a: ServerConfig, b: ServerConfig): Int {
        val delayA = a.o()
        val delayB = b.o()
        return compareValues(delayA, delayB)
    }
}
