package properties;

import app.payment.Currency;

import formatting.ServiceFacade;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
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
     * The amounts typed as the driver writes them ("642.50", "50") in the currency's minor units; a
     * text with no digit is no amount (0), other texts are left out.
     */
    @Override
    public Observable valueChanges() {
        return typed.map(String::trim).filter(text -> !text.matches(".*[0-9].*") || text.matches(amountPattern()))
                .map(text -> text.matches(".*[0-9].*") ? new BigDecimal(text).movePointRight(ServiceFacade.fractionDigits(currency)).longValueExact() : 0L);
    }

    private String amountPattern() {
        return "[0-9]{0,15}(\\.[0-9]{0," + ServiceFacade.fractionDigits(currency) + "})?";
    }
}
