package app.context;

/**
 * The context the driver screens are routed in, as the session holds it.
 */
public class ScreenContext {
}
