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
}
