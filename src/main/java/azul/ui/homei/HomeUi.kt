/*
 * Declares an empty HomeUi class with no members or behavior.
 */
package azul.ui.homei

class HomeUi
