/*
 * Wraps one resource id in a final field.
 */
package config;

/** A selected resource. */
public final class Selection {
    public final model.ResourceId resourceId;

    public Selection(model.ResourceId resourceId) {
        this.resourceId = resourceId;
    }
}
