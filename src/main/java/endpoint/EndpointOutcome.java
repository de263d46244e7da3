package endpoint;

import results.Outcome;

/** The endpoint payment form's outcome. */
public class EndpointOutcome extends Outcome {
    public EndpointOutcome(Object value) {
        super(value);
    }
}
