package app.registration;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs an error of a registration step's request (0 documents, 1 success, 2 vehicle info). */
public final class StepErrorCallback implements Consumer<Throwable> {
    public final RegistrationStep step;
    public final int kind;

    public StepErrorCallback(RegistrationStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        step.logger.error("Error on " + step.getName() + " request.", error);
    }
}
