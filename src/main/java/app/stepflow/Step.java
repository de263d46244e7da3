package app.stepflow;

/**
 * One step of a StepList. A step is passed once it is completed or ready; the list enters the
 * first step not passed and runs it.
 */
public abstract class Step {
    public StepList stepList;
    public boolean active;
    public boolean completed;
    public boolean attached;

    public abstract String getName();

    public void onAttach() {
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public boolean isReady() {
        return false;
    }

    public void execute() {
    }

    public final boolean isPassed() {
        return completed || isReady();
    }

    /** Marks the step done; unless the list is locked it moves on at once. */
    public void complete() {
        completed = true;
        if (stepList != null && !stepList.locked) {
            stepList.update(true);
        }
    }

    public void reset() {
        completed = false;
    }
}
