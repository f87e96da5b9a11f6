/*
 * Empty final class with no members or behaviour.
 */
package azul.ui.homei;

public final class NoOpMarker {
}
