package app.messages;

import app.payment.FormState;

/**
 * Asks for the entry held under key.
 */
public final class SelectedEntryMessage {
    public final FormState key;

    public SelectedEntryMessage(FormState key) {
        this.key = key;
    }
}
