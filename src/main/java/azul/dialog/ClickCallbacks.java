/*
 * Declares an empty interface; the bottom sheet base casts its generated component to this type.
 */
package azul.dialog;

public interface ClickCallbacks {}
