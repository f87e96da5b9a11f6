package azul.checker.workmanager;

public interface QuinaryWorkerFactory extends g2.b_2 {}
