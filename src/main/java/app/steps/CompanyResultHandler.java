package app.steps;

import app.registration.RegistrationStep;

import io.reactivex.rxjava3.functions.Consumer;

/** Company screen: kind 0 takes the chosen company and completes the step, others log the error. */
public final class CompanyResultHandler implements Consumer<Object> {
    public final RegistrationStep step;
    public final int kind;

    public CompanyResultHandler(RegistrationStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            step.profile().selectedCompany = value;
            step.complete();
        } else {
            step.logger.error("Error on CompanyStep.", (Throwable) value);
        }
    }
}
