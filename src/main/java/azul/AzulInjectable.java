/*
 * Empty interface with no members, usable only as a type marker.
 */
package azul;

public interface AzulInjectable {
}
