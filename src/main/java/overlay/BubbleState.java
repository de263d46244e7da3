package overlay;

/** Whether the bubble's windows are on the screen. */
public enum BubbleState {
    SHOWN,
    HIDDEN
}
