/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package azul.checker.utils

class AppUtilsF{
}
