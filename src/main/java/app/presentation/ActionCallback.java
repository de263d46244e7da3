package app.presentation;

import app.steps.BaseStep;

import java.util.function.Supplier;

/** The route of a step's own screen (15 company, 16 demo mode): the step's name and the kind. */
public final class ActionCallback implements Supplier<Object> {
    public final BaseStep step;
    public final int kind;

    public ActionCallback(BaseStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return step.getName() + "/" + kind;
    }
}
