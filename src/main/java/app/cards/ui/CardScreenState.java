package app.cards.ui;

/** What the cards screen shows besides its list. */
public enum CardScreenState {
    SHOW_CARD_PROCESSING_PROGRESS
}
