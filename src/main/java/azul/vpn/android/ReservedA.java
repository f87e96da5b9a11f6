/*
 * Declares a non-final, stateless class whose only member is a public no-argument constructor.
 */
package azul.vpn.android;

public class ReservedA {

    public ReservedA() {
    }

}
