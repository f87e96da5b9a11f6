/*
 * A read-only holder with no setters. Its boxed types let each value be null, so callers must
 * check remainingDays and premium before unboxing them.
 */
package config;

/** The user's plan. */
public class LoadingState {
    private String name;
    private Integer remainingDays;
    private Boolean premium;

    public String getName() {
        return name;
    }

    public Integer getRemainingDays() {
        return remainingDays;
    }

    public Boolean getPremium() {
        return premium;
    }
}
