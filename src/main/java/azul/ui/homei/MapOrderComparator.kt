/*
 * Orders ServerConfig items by the rank that orderMap gives their names after
 * stripDigitsAndSpaces. compareValues puts a null rank, from a missing name or key, before any
 * ranked entry.
 */
package azul.ui.homei

import azul.checker.WhitespaceDigitStripper
import model.ServerConfig

class MapOrderComparator<T>(
    private val orderMap: LinkedHashMap<String?, Int>
) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        val keyA = (first as ServerConfig).name?.let { WhitespaceDigitStripper.stripDigitsAndSpaces(it) }
        val orderA = orderMap[keyA]

        val keyB = (second as ServerConfig).name?.let { WhitespaceDigitStripper.stripDigitsAndSpaces(it) }
        val orderB = orderMap[keyB]

        return compareValues(orderA, orderB)
    }

}
