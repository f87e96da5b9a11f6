package azul.checker.workmanager;

public interface PrimaryWorkerFactory extends g2.b_2 {}
