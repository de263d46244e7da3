package basic;

import results.Outcome;

/** The basic payment form's outcome. */
public class BasicOutcome extends Outcome {
    public BasicOutcome(Object value) {
        super(value);
    }
}
