/*
 * Declares an empty class with no members, state or behavior.
 */
package azul.checker

class AnalyticsHelper
