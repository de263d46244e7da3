package screen;

/**
 * How a screen is set up.
 */
public class ScreenConfig {
}
