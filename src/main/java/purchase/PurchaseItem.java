/*
 * Read-only; getName gives null if the name was never set.
 */
package purchase;

/** A purchase of the user. */
public class PurchaseItem {
    private String name;

    public String getName() {
        return name;
    }
}
