/*
 * Declares an empty interface that defines no methods for implementers.
 */
package azul.checker.workmanager;

public interface WorkerListener {}
