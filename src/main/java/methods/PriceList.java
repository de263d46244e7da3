package methods;

import java.util.List;

/** Prices of one thing, one per currency. */
public final class PriceList {
    public final List prices;

    public PriceList(List prices) {
        this.prices = prices;
    }
}
