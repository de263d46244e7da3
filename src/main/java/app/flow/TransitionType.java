package app.flow;

/** How a screen change animates. */
public enum TransitionType {
    DEFAULT_SYSTEM,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
