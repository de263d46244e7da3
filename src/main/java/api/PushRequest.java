package api;

import model.ResourceId;

/** Request naming a resource. */
public final class PushRequest {
    public ResourceId resourceId;
}
