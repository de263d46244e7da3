package app.messages;

import app.payment.FormState;
import app.payment.ProfileRecord;

/**
 * An entry to add: its key and record.
 */
public final class NewEntryMessage {
    public final FormState key;
    public final ProfileRecord record;

    public NewEntryMessage(FormState key, ProfileRecord record) {
        this.key = key;
        this.record = record;
    }
}
