package app.driver;

import app.stepflow.Step;

import io.reactivex.rxjava3.functions.Action;

/** When a driver step's screen closes, the list moves to the step then due without running it. */
public final class DriverStepAction implements Action {
    public final Step step;
    public final int kind;

    public DriverStepAction(Step step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        step.stepList.update(false);
    }
}
