/*
 * Read-only; getName returns null when no name was set.
 */
package plan;

/** A plan on sale. */
public class PlanItem {
    private String name;

    public String getName() {
        return name;
    }
}
