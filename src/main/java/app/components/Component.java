package app.components;

/** A screen's component: its state scope and the core it takes the session from. */
public class Component {
    public final Object scope;
    public final ComponentCore core;

    public Component(Object scope, ComponentCore core) {
        this.scope = scope;
        this.core = core;
    }
}
