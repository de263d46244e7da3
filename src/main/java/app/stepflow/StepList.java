package app.stepflow;

import java.util.ArrayList;
import java.util.List;

/** Steps in order; the current one is the first not passed. */
public class StepList {
    public final List<Step> steps = new ArrayList<>();
    public boolean locked;
    public Step current;

    /** Attaches steps that joined since the last refresh, then moves on and runs the current step. */
    public void refresh() {
        for (Step step : new ArrayList<>(steps)) {
            if (!step.attached) {
                step.attached = true;
                step.onAttach();
            }
        }
        update(true);
    }

    /** Unlocks, enters the first step not passed (leaving the one before) and, with run, runs it. */
    public void update(boolean run) {
        locked = false;
        Step next = null;
        for (Step step : new ArrayList<>(steps)) {
            if (!step.isPassed()) {
                next = step;
                break;
            }
        }
        if (next != current) {
            Step previous = current;
            current = next;
            if (previous != null) {
                previous.active = false;
                previous.onExit();
            }
            if (next != null) {
                next.active = true;
                next.onEnter();
            }
        }
        if (run && next != null) {
            next.execute();
        }
    }
}
