/*
 * Two empty nested classes, Declarations and the abstract Bindings, with no members.
 */
package azul.ui.login.updateinfo;

public final class UpdatePassViewModelModule {
  public static final class Declarations {
  }

  public abstract static class Bindings {
  }
}
