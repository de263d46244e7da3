package app.forms;

import app.payment.FormState;

/** A form at one moment: the state it is in. */
public final class FormSnapshot {
    public final FormState state;

    public FormSnapshot(FormState state) {
        this.state = state;
    }
}
