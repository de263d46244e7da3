package api;

import model.ResourceId;

/** Request naming a resource. */
public final class FetchRequest {
    public ResourceId resourceId;
}
