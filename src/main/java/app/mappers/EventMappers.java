package app.mappers;

/** View events of the profile list, amount entry, info form, tier ladder, driver home and top-up amount: app.callbacks.ScreenFactory's, under the name these screens import. */
public final class EventMappers extends app.callbacks.ScreenFactory {
    public EventMappers(int kind) {
        super(kind);
    }
}
