package app.menu;

/**
 * What the side menu reports; PaymentsPresenter switches on the ordinal: an item was chosen
 * (payload MenuItem2), or the ladder hint was shown (payload Boolean).
 */
public enum MenuEventType {
    ITEM_SELECTED,
    HINT_SHOWN
}
