package azul;

/**
 * Extends g2.b_2 and adds no methods of its own.
 */
public interface AzulWorkerFactory extends g2.b_2 {
}
