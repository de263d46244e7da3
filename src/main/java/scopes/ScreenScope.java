package scopes;

/** Scope type of a screen. */
public interface ScreenScope {
}
