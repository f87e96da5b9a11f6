/*
 * Orders servers by the index orderMap gives their names once digits and spaces are stripped.
 * Names missing from the map, and null names, get a null index, which sorts first.
 */
package azul.ui.homei

import azul.checker.WhitespaceDigitStripper
import model.ServerConfig

class ServerOrderComparator(val orderMap: LinkedHashMap<String?, Int>) : Comparator<ServerConfig> {

    override fun compare(o1: ServerConfig, o2: ServerConfig): Int {

        val idx1 = orderMap[o1.name?.let { WhitespaceDigitStripper.stripDigitsAndSpaces(it) }]
        val idx2 = orderMap[o2.name?.let { WhitespaceDigitStripper.stripDigitsAndSpaces(it) }]

        return compareValues(idx1, idx2)
    }
}
