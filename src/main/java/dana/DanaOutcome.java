package dana;

import results.Outcome;

/** The DANA e-wallet payment form's outcome. */
public class DanaOutcome extends Outcome {
    public DanaOutcome(Object value) {
        super(value);
    }
}
