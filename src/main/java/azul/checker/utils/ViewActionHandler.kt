/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package azul.checker.utils

interface ViewActionHandler
