package pricing;

import app.messages.QuoteRequest;
import app.payment.Money;
import model.Component;

/** Applies a price component to a price. */
public final class PriceAdjuster {
    private PriceAdjuster() {
    }

    /** The price changed by the component's percent, rounded; without a component the price itself. */
    public static Money adjust(QuoteRequest request, Money price, Component component) {
        if (price == null || price.amount == null) {
            return null;
        }
        if (component == null) {
            return price;
        }
        return new Money(Math.round(price.amount * (1.0 + component.percent / 100.0)), price.currency);
    }
}
