/*
 * Mutable record of naming, category and display fields that sorts by a text key built from its
 * names, while equality and hashing cover all seven fields. Two items with the same names and
 * joiner therefore compare as 0 even when their other fields differ.
 */
package app.card;

import app.payment.ItemCategory;
import app.presentation.LayoutHelper;

import java.util.Objects;

public final class SortableItem implements Comparable {
    public ItemCategory category;
    public String fallbackName;
    public String joiner;
    public String label;
    public String primaryName;
    public boolean pinned;
    public Float weight;

    /**
     * Returns primaryName when fallbackName is null, fallbackName when primaryName is null (so
     * null when both are), otherwise LayoutHelper.join of primaryName, joiner and fallbackName in
     * that order.
     */
    public final String sortKey() {
        if (this.primaryName == null) {
            return this.fallbackName;
        }
        if (this.fallbackName == null) {
            return this.primaryName;
        }
        return LayoutHelper.join(this.primaryName, this.joiner, this.fallbackName);
    }

    @Override
    public final int compareTo(Object object) {
        SortableItem objectInfo = (SortableItem) object;
        String key = objectInfo.sortKey();
        // This item's key must be non-null for the call to succeed, and the argument must be a
        // SortableItem or the cast throws.
        int i = sortKey().compareTo(key);
        return i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SortableItem.class == obj.getClass()) {
            SortableItem activityFactory = (SortableItem) obj;
            return this.pinned == activityFactory.pinned
                    && this.category == activityFactory.category
                    && Objects.equals(this.primaryName, activityFactory.primaryName)
                    && Objects.equals(this.fallbackName, activityFactory.fallbackName)
                    && Objects.equals(this.weight, activityFactory.weight)
                    && Objects.equals(this.label, activityFactory.label)
                    && Objects.equals(this.joiner, activityFactory.joiner);
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{this.category, this.primaryName, this.fallbackName, this.weight, Boolean.valueOf(this.pinned), this.label, this.joiner});
    }
}
