package app.preorders;

import app.events.PreorderEvent;
import app.events.PreorderEventType;

import java.util.function.Consumer;

/** A tap on a job row of the preorders list: opens the order or the offer. */
public final class PreorderItemListener implements Consumer<Object> {
    public final PreorderController controller;

    public PreorderItemListener(PreorderController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object trip) {
        controller.send(new PreorderEvent(PreorderEventType.OPEN_JOB, trip));
    }
}
