package azul.checker.workmanager;

public interface SecondaryWorkerFactory extends g2.b_2 {}
