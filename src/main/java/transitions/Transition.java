package transitions;

/** How a screen comes in or goes out. */
public enum Transition {
    RIGHT_TO_LEFT, LEFT_TO_RIGHT, FROM_BOTTOM, TO_BOTTOM, FADE
}
