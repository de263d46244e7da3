package app.core3;

import model.ResourceId;

/** Resolver step for a resource id. */
public interface ResourceResolver {
    Object resolve(ResourceId resourceId);
}
