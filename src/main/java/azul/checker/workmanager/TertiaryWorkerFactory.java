package azul.checker.workmanager;

public interface TertiaryWorkerFactory extends g2.b_2 {}
