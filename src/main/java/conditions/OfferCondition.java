package conditions;

import app.bubble.BubbleManager;

import offers.Offer;

import java.util.function.Supplier;

/** An offer's bubble condition by kind; 15: the fare label is held back (an instant offer with no fare yet). */
public final class OfferCondition implements Supplier {
    public final int kind;
    public final Offer offer;
    public final BubbleManager manager;

    public OfferCondition(int kind, Offer offer, BubbleManager manager) {
        this.kind = kind;
        this.offer = offer;
        this.manager = manager;
    }

    @Override
    public Object get() {
        return offer.fare() == null;
    }
}
