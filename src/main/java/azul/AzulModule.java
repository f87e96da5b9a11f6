/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package azul;

public final class AzulModule {
}
