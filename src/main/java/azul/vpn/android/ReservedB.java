/*
 * Declares a final class with no fields and only a public no-argument constructor.
 */
package azul.vpn.android;

public final class ReservedB {

    public ReservedB() {

    }

}
