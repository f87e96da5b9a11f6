/*
 * An empty class with no members or behavior.
 */
package azul.ui.homei

class Placeholder
