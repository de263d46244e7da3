package app.scope;

/** The component of one screen. */
public interface ScreenScope {
}
