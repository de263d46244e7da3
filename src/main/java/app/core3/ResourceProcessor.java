package app.core3;

import model.ResourceId;

/** Processor step for a resource id. */
public interface ResourceProcessor {
    Object process(ResourceId resourceId);
}
