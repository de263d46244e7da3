package app.eventmappers;

/** View events of the recipient search, schedule confirm, money transfer and item chooser: app.callbacks.ScreenFactory's, under the name these screens import. */
public final class ScreenEventMappers extends app.callbacks.ScreenFactory {
    public ScreenEventMappers(int kind) {
        super(kind);
    }
}
