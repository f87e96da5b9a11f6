/*
 * Declares an empty class with no fields or methods at all.
 */
package azul.ui.homei;

public class HomeMarker {
}
