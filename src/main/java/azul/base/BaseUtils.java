/*
 * Final class with no fields or methods, so it carries no state or behaviour.
 */
package azul.base;

public final class BaseUtils {
}
