package app.steps;

import app.stepflow.Step;

/** The company steps (kind 0 first, 1 secondary); passed once completed. */
public final class CompanyStepAction extends Step {
    public final int kind;

    public CompanyStepAction(int kind) {
        this.kind = kind;
    }

    @Override
    public String getName() {
        return "CompanyStepAction" + kind;
    }

    /** Its screen is not in this program: the step is passed when it runs. */
    @Override
    public void execute() {
        complete();
    }
}
