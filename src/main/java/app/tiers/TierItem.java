/*
 * Holds one tier of the ladder as display-ready values: three state flags, its texts, and its
 * benefit and requirement lists, all stored unchecked by the constructor.
 */
package app.tiers;

import java.util.List;

/** One tier of the ladder as shown. */
public final class TierItem {
    public final boolean passed;
    public final boolean isLast;
    public final boolean isCurrent;
    public final String status;
    public final String title;
    public final String badge;
    public final List benefits;
    public final String heading;
    public final String description;
    public final List requirements;
    public final String requirementsTitle;

    public TierItem(boolean passed, boolean isLast, boolean isCurrent, String status, String title, String badge, List benefits, String heading, String description, List requirements, String requirementsTitle) {
        this.passed = passed;
        this.isLast = isLast;
        this.isCurrent = isCurrent;
        this.status = status;
        this.title = title;
        this.badge = badge;
        this.benefits = benefits;
        this.heading = heading;
        this.description = description;
        this.requirements = requirements;
        this.requirementsTitle = requirementsTitle;
    }

    /** The row as drawn: title and badge, status, then the requirements under their title. */
    @Override
    public String toString() {
        StringBuilder row = new StringBuilder(title + " \u00b7 " + badge + "\n" + status);
        // A null requirements list throws here. An empty one also leaves out the requirements
        // title, so title Gold, badge 2 and status Done give "Gold · 2" then "Done". Heading,
        // description and benefits never enter this text.
        if (!requirements.isEmpty()) {
            row.append("\n").append(requirementsTitle);
            for (Object requirement : requirements) {
                row.append("\n").append(requirement);
            }
        }
        return row.toString();
    }
}
