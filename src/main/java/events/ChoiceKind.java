package events;

/** The offer-wait screen's choices: accept, cancel the offer, or only leave the screen. */
public enum ChoiceKind {
    ACCEPT,
    CANCEL,
    DISMISS
}
