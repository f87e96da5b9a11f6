/*
 * Formats a byte as two lowercase hex digits: 10 gives 0a.
 */
package azul.base

internal class ByteToHex : (Byte) -> String {
    override fun invoke(p: Byte): String = String.format("%02x", p)
}
