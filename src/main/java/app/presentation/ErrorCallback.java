package app.presentation;

import app.steps.BaseStep;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs an error of a step's screen under the step's name. */
public final class ErrorCallback implements Consumer<Throwable> {
    public final BaseStep step;
    public final int kind;

    public ErrorCallback(BaseStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        step.logger.error("Error on " + step.getName() + ".", error);
    }
}
