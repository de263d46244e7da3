/*
 * Holds a screen's view-model parts as public mutable fields over ViewModelBase; the constructor
 * only passes the context up, so every field starts null.
 */
package app.actions;

import base.ViewModelBase;

import state.ConfirmationState;
import state.InputState;
import state.PaymentState;
import state.SelectionState;
import state.StatusState;
import state.ViewModelContext;

public final class ComponentState extends ViewModelBase {

    public SelectionState selection;
    public InputState primaryInput, secondaryInput;
    public PaymentState payment;
    public StatusState status;
    public ConfirmationState confirmation, resultDialog;

    public ComponentState(ViewModelContext context) {
        super(context);
    }
}
