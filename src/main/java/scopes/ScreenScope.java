package scopes;

/** The component of one screen. */
public interface ScreenScope {
}
