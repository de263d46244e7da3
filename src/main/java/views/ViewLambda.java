package views;

import driver.offer.IncomingOfferPresenter;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Optional;

import model.Location2;
import model.PlaceRef;
import model.TripStop;

/**
 * A stream step of the incoming-offer screen; kind 12 lists the points the arrival route goes
 * through: the driver's location, the drop-off of the order the driver is still on (if any) and
 * the offer's pickup.
 */
public final class ViewLambda implements Function {
    public final IncomingOfferPresenter presenter;
    public final Location2 location;
    public final PlaceRef pickup;
    public final int kind;

    public ViewLambda(IncomingOfferPresenter presenter, Location2 location, PlaceRef pickup, int kind) {
        this.presenter = presenter;
        this.location = location;
        this.pickup = pickup;
        this.kind = kind;
    }

    @Override
    public Object apply(Object pending) {
        if (kind != 12) {
            throw new IllegalStateException("ViewLambda kind " + kind);
        }
        ArrayList points = new ArrayList();
        points.add(location);
        ((Optional<?>) pending).ifPresent(stop -> points.add(((TripStop) stop).location));
        if (pickup != null) {
            points.add(pickup);
        }
        return points;
    }
}
