package azul.checker

/**
 * Utility functions for any code that needs to unbox Long objects null safe.
 */
object LongUtils {

    /**
     * Returns the value of the given Long, or 0L when it is null.
     */
    @JvmStatic
    fun unboxOrZero(v: Long?): Long = v ?: 0L

    /** A time in ms given as text, or 0L when it is missing or not a number. */
    @JvmStatic
    fun toMillis(v: String?): Long = v.toLongOrZero()
}

/** The number in this text, or 0L when it is missing or not a number. */
fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L
