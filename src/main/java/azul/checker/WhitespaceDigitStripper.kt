/*
 * Removes every digit and whitespace character from the input, so "a 1b2" becomes "ab".
 */
package azul.checker

import java.util.regex.Pattern

object WhitespaceDigitStripper {
    fun stripDigitsAndSpaces(input : String) : String {
        val pattern = Pattern.compile("[\\d\\s]")
        val matcher = pattern.matcher(input)
        return matcher.replaceAll("")
    }
}
