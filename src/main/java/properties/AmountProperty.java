package properties;

import app.payment.Currency;
import app.util.Amounts;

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

    /**
     * The amounts typed, read as the transfer screen reads them (Amounts.parse: "642.50" or "642,50"
     * gives 64250 in every currency); text that is no amount ("12.345") is 0, as an emptied field.
     */
    @Override
    public Observable valueChanges() {
        return typed.map(text -> {
            Long amount = Amounts.parse(text);
            return amount == null ? 0L : amount;
        });
    }
}
