package app.messages;

import app.payment.FormState;

/**
 * Names an entry already held, by key.
 */
public final class ExistingEntryMessage {
    public final FormState key;

    public ExistingEntryMessage(FormState key) {
        this.key = key;
    }
}
