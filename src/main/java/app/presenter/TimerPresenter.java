package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

/** Presents a countdown to a deadline (wall-clock millis). */
public class TimerPresenter {
    /** The deadline and the transition it was set with. */
    public static final class Deadline {
        public final AtomicReference<Long> value = new AtomicReference<>();
        public Object transition;

        public final void set(Long deadline, Object transition) {
            value.set(deadline);
            this.transition = transition;
        }
    }

    public final Deadline deadline = new Deadline();
}
