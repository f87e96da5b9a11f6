package azul.checker.workmanager;

public interface QuaternaryWorkerFactory extends g2.b_2 {}
