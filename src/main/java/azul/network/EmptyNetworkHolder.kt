/*
 * Declares a class with no members, state or behavior.
 */
package azul.network

class EmptyNetworkHolder {
}
