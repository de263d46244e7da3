package gopay;

import results.Outcome;

/** The GoPay payment form's outcome. */
public class GoPayOutcome extends Outcome {
    public GoPayOutcome(Object value) {
        super(value);
    }
}
