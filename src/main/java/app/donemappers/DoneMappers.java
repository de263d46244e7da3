package app.donemappers;

/** View events of the done screen: app.callbacks.ScreenFactory's, under the name these screens import. */
public final class DoneMappers extends app.callbacks.ScreenFactory {
    public DoneMappers(int kind) {
        super(kind);
    }
}
