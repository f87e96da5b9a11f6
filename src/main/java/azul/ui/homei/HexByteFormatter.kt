/*
 * Formats a number as two lowercase hex digits of its low byte, so 255 becomes byte -1 and prints
 * as ff; a null or non-Number argument fails the cast.
 */
package azul.ui.homei

object HexByteFormatter : (Any?) -> String {
    override fun invoke(value: Any?): String {
        return String.format("%02x", (value as Number).toByte())
    }
}
