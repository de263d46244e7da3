package receivers;

/** Context a screen view model is made in. */
public class ScreenContext {
}
