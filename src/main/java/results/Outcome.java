package results;

/** What a payment method's form gave back; value holds the form. */
public class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
