package app.flow;

import app.stepflow.Step;

import io.reactivex.rxjava3.functions.Action;

/** Completes the step when its screen completes, unless the screen's result completed it already. */
public final class CompletionAction implements Action {
    public final Step step;
    public final int kind;

    public CompletionAction(Step step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!step.completed) step.complete();
    }
}
