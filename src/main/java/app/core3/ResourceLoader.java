package app.core3;

import model.ResourceId;

/** Loader step for a resource id. */
public interface ResourceLoader {
    Object load(ResourceId resourceId);
}
