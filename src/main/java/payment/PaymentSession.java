/*
 * A ViewModelBase subclass grouping six public state holders: two value states, two text states, a
 * choice and a counter. All fields start null and are mutable, and the constructor only passes the
 * StateContext up.
 */
package payment;

import model.ViewModelBase;

import state.ChoiceState;
import state.CounterState;
import state.StateContext;
import state.TextState;
import state.ValueState;

public final class PaymentSession extends ViewModelBase {
    public ValueState payments;
    public TextState payer;
    public ValueState receipt;
    public ChoiceState billing;
    public TextState payee;
    public CounterState ledger;

    public PaymentSession(StateContext stateContext) {
        super(stateContext);
    }
}
