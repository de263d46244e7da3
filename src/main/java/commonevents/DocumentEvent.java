package commonevents;

import mvi.InputEvent;

/**
 * A user input of type DocumentAction with its payload.
 */
public final class DocumentEvent extends InputEvent {
    public DocumentEvent(DocumentAction type, Object payload) {
        super(type, payload);
    }
}
