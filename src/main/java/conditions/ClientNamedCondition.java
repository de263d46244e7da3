package conditions;

import offers.Offer;

import java.util.function.Supplier;

/** An offer's bubble condition by kind; 12: the client is named in the offer (a phone to look up). */
public final class ClientNamedCondition implements Supplier {
    public final Offer offer;
    public final int kind;

    public ClientNamedCondition(Offer offer, int kind) {
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return offer.clientPhone() != null;
    }
}
