/*
 * Groups a screen's indicator, dialog, payment and input states as public mutable fields over
 * ViewModelBase; the constructor assigns none, so each starts null.
 */
package app.mapping2;

import base.ViewModelBase;

import state.DialogState;
import state.IndicatorState;
import state.InputState;
import state.PaymentState;
import state.ViewModelContext;

public final class ExtraState extends ViewModelBase {

    public IndicatorState status;
    public DialogState dialogState;
    public PaymentState payment;
    public InputState primaryInput, secondaryInput, tertiaryInput, quaternaryInput, resultDialog;

    public ExtraState(ViewModelContext parent) {
        super(parent);
    }
}
