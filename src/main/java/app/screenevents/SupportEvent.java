package app.screenevents;

/**
 * User inputs of the support screen.
 */
public enum SupportEvent {
    EXIT,
    ITEM_SELECTED,
    SOCIAL_CLICKED
}
