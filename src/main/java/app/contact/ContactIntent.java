package app.contact;

import app.mvi.Intent;

/** A custom update of the account settings screen (its type says which). */
public class ContactIntent extends Intent {
    public ContactIntent(ContactIntentType type, Object data) {
        super(type, data);
    }
}
