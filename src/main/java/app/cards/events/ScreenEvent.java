package app.cards.events;

/**
 * User inputs of the saved-cards screen.
 */
public enum ScreenEvent {
    EXIT,
    ADD_CARD,
    CARDS_SWIPE_DEMO_SHOWN,
    SELECT_CARD,
    DELETE_CARD
}
