package app.animation;

/** How a screen slides in or out. */
public enum SlideDirection {
    FROM_BOTTOM,
    TO_BOTTOM
}
