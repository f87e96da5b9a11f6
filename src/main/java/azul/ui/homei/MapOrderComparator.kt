package azul.ui.homei

import azul.checker.WhitespaceDigitStripper
import model.ServerConfig

class MapOrderComparator<T>(
    private val orderMap: LinkedHashMap<String?, Int>
) : Comparator<Any?> {
    /**
     * Ranks configs by the orderMap entry for their name with digits and spaces removed. Unranked
     * (null) entries sort first. A non-ServerConfig argument throws ClassCastException.
     */
    override fun compare(p0: Any?, p1: Any?): Int {
        val keyA = (p0 as ServerConfig).name?.let { WhitespaceDigitStripper.stripDigitsAndSpaces(it) }
        val orderA = orderMap[keyA]

        val keyB = (p1 as ServerConfig).name?.let { WhitespaceDigitStripper.stripDigitsAndSpaces(it) }
        val orderB = orderMap[keyB]

        return compareValues(orderA, orderB)
    }

}
