package overlay;

/** The bubble's details panel; callback hears its taps. */
public final class BubblePanel {
    public Runnable callback;
}
