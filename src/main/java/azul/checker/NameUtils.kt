/*
 * Groups servers by name: "Server 12" and "Server 3" both normalize to "Server".
 */
package azul.checker

object NameUtils {
    /** The name a server is grouped by: its name without digits and spaces. */
    fun normalize(name: String): String = WhitespaceDigitStripper.stripDigitsAndSpaces(name)
}
