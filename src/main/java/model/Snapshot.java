package model;

/** A resource's state at one time. */
public final class Snapshot {
    public final ResourceId resourceId;
    public final Object state;

    public Snapshot(ResourceId resourceId, Object state) {
        this.resourceId = resourceId;
        this.state = state;
    }
}
