package entity;

import model.ResourceId;

/** A stored record of a resource. */
public final class Record {
    public final ResourceId resourceId;
    public final String data;

    public Record(ResourceId resourceId, String data) {
        this.resourceId = resourceId;
        this.data = data;
    }
}
