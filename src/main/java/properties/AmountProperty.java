package properties;

import app.payment.Currency;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/** The amount typed on a screen, in minor units (Long), with its currency label. */
public class AmountProperty extends app.map.presenter.TextInputProperty {
    public Currency currency;
    public String currencyLabel;

    public AmountProperty(PropertyModel model, Function extractor) {
        super(model, extractor);
    }

    public void setCurrencyLabel(String label) {
        this.currencyLabel = label;
    }

    /** The whole amounts typed; other texts are left out. */
    @Override
    public Observable valueChanges() {
        return typed.filter(text -> text.trim().matches("[0-9]{1,18}")).map(text -> Long.valueOf(text.trim()));
    }
}
