package app.mapping;

import app.trip.OfferTrip;
import app.trip.OrderTrip;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects what the preorders screen counts. Kind 23: of the stored orders, those not closed yet.
 * Kind 19: an offer's key (its id, or the offer when it has none), so an offer counts once.
 */
public final class SelectorFunction implements Function {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 23: {
                ArrayList<OrderTrip> open = new ArrayList<>();
                for (Object o : (List) value) {
                    if (((OrderTrip) o).isActive()) open.add((OrderTrip) o);
                }
                return open;
            }
            default: {
                OfferTrip offer = (OfferTrip) value;
                Object id = null;
                try {
                    id = offer.getId();
                } catch (RuntimeException noData) {
                    // An offer without data yet is keyed by itself.
                }
                return id == null ? offer : id;
            }
        }
    }
}
