package mvi;

/**
 * A user input a presenter sends to its flow: the input type and its payload.
 */
public class InputEvent {
    public final Enum type;
    public final Object payload;

    public InputEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
