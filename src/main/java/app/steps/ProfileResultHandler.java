/*
 * Routes one profile picker result to a ProfileStep: kind 0 hands the value to selectProfile, and
 * every other kind logs it through the step's logger.
 */
package app.steps;

import app.payment.FormState;
import app.registration.ProfileStep;

import io.reactivex.rxjava3.functions.Consumer;

/** Profile picker: kind 0 selects the chosen profile id, others log the error. */
public final class ProfileResultHandler implements Consumer<Object> {
    public final ProfileStep step;
    public final int kind;

    public ProfileResultHandler(ProfileStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            // The cast throws ClassCastException if a kind 0 handler is given a value that is not
            // a FormState.
            step.selectProfile((FormState) value);
        } else {
            step.logger.error("Error on ProfileStep.", (Throwable) value);
        }
    }
}
