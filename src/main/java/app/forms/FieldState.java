package app.forms;

import app.payment.RolloutAssignmentEntry;

/** A form field with what the user typed (null if nothing), whether it is being sent, and whether it was refused. */
public final class FieldState {
    public final RolloutAssignmentEntry field;
    public final String value;
    public final boolean pending;
    public final boolean markedInvalid;

    public FieldState(RolloutAssignmentEntry field, String value, boolean pending, boolean markedInvalid) {
        this.field = field;
        this.value = value;
        this.pending = pending;
        this.markedInvalid = markedInvalid;
    }
}
