package screens;

/** How a screen is animated in. */
public enum TransitionDirection {
    DEFAULT_SYSTEM,
    RIGHT_TO_LEFT
}
