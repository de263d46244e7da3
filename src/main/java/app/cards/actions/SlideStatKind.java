package app.cards.actions;

/**
 * What the saved-cards flow asks of its screen; handleAction switches on the ordinal.
 */
public enum SlideStatKind {
    SHOW_ADD_CARD_BUTTON,
    SET_CARDS,
    SHOW_SWIPE_DEMO,
    SHOW_DELETE_ERROR,
    SHOW_DELETE_RESULT,
    SHOW_PROGRESS
}
