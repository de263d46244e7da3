package messages;

/** A server answer that may carry a value: present, and the value when it is. */
public class OptionalResult {
    public final Boolean present;
    public final Object value;

    public OptionalResult(Boolean present, Object value) {
        this.present = present;
        this.value = value;
    }
}
