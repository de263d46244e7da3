package framework;

import resources.ResourceProvider;

/** What the list binders of a coordinator's screen read: its resources and account labels. */
public abstract class Coordinator {
    public ResourceProvider resources;
    public Object accountLabeler;
}
