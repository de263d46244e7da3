/*
 * Holds one resource id as a payload, fixed at construction.
 */
package application;

/** Payload naming a resource. */
public final class ApplicationPayload {
    public final model.ResourceId resourceId;

    public ApplicationPayload(model.ResourceId resourceId) {
        this.resourceId = resourceId;
    }
}
