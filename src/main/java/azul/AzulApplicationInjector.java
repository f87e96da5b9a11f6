/*
 * Declares the member-injection method through which the singleton component fills an
 * AzulApplication.
 */
package azul;

public interface AzulApplicationInjector {

  public void inject(AzulApplication application);
}
