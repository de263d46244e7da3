package standard;

import results.Outcome;

/** The standard payment form's outcome. */
public class StandardOutcome extends Outcome {
    public StandardOutcome(Object value) {
        super(value);
    }
}
