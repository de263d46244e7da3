package app.commands;

/**
 * A DocumentsCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class DocumentsMessage {
    public final DocumentsCommand command;
    public final Object payload;

    public DocumentsMessage(DocumentsCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
