/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package azul.network;

public final class NetworkConfig {}
