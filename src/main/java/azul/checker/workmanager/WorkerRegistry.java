/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package azul.checker.workmanager;

public final class WorkerRegistry {}
