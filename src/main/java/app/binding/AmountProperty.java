package app.binding;

import app.payment.Currency;
import app.properties.AmountField;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/** An amount in a currency: the label of the currency and a note under the input. */
public class AmountProperty extends AmountField {
    public Currency currency;
    public final LiveValue currencyLabel = new LiveValue();
    public final LiveValue note = new LiveValue();

    public AmountProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    public void setCurrencyLabel(String label) {
        currencyLabel.post(label);
    }

    public void setNote(String note) {
        this.note.post(note);
    }

    /** The texts the user types. */
    public Observable<Object> changes() {
        return changes;
    }
}
