package presenter;

/** Listener type of a screen. */
public interface ScreenListener {
}
