/*
 * Turns a nullable Long into a plain one, with null as 0.
 */
package azul.checker

object NumberUtils {
    /** The value, or 0L when it is null. */
    fun orZero(value: Long?): Long = LongUtils.unboxOrZero(value)
}
