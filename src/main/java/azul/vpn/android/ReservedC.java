/*
 * Declares a subclassable class with no fields and only a public no-argument constructor.
 */
package azul.vpn.android;

public class ReservedC {

    public ReservedC() {

    }

}
