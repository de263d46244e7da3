package app.commands;

/**
 * A ChatCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class ChatMessage {
    public final ChatCommand command;
    public final Object payload;

    public ChatMessage(ChatCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
