package app.bubble;

import android.content.Context;
import android.provider.Settings;

import app.messages.OfferData;
import app.offers.OfferCache;
import app.trip.OfferTrip;

import model.DisplayMode;

import offers.Offer;
import offers.OfferDetails;

import overlay.BubbleOverlay;

/**
 * Joins the incoming-offer bubble to the offers: an offer that reaches the offer cache while none
 * of the app's screens is in front is shown in the bubble over other apps (when the app may draw
 * over them); the bubble goes when a screen of the app comes to the front.
 */
public final class OfferBubble {
    public final Context context;
    public final BubbleManager manager;
    public boolean inForeground;

    public OfferBubble(Context context, OfferCache cache) {
        this.context = context;
        this.manager = new BubbleManager(context, new service.ServiceActor());
        cache.additions.subscribe(this::onOffer);
    }

    public void onOffer(OfferTrip trip) {
        if (inForeground || !Settings.canDrawOverlays(context)) {
            return;
        }
        if (!BubbleManager.shown) {
            BubbleOverlay overlay = new BubbleOverlay(context);
            overlay.show();
            manager.overlayCallback = overlay;
            BubbleManager.shown = true;
        }
        manager.showOffer(offerOf(trip));
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
        if (inForeground) {
            manager.hideBubble();
        }
    }

    /** The bubble's view of an offer trip: its id, times, fare (fixed or not), pickup and the ride's distance. */
    public static Offer offerOf(OfferTrip trip) {
        OfferData data = (OfferData) trip.data;
        Offer offer = new Offer();
        offer.id = data.id == null ? null : data.id.value;
        offer.createdAt = trip.getCreatedAt();
        offer.expiresAt = trip.getDeadline();
        offer.fare = trip.getFare();
        offer.fixedPrice = trip.getPreferences() != null && quote.QuoteUtils.isFixed(trip.getPreferences());
        offer.preBooking = Boolean.TRUE.equals(trip.isPreBooked());
        offer.scheduledAt = data.timestamp;
        offer.arrivalEstimate = trip.getStartTime();
        offer.clientLabel = data.pickupAddress;
        OfferDetails details = new OfferDetails();
        details.displayMode = DisplayMode.ALWAYS;
        details.distanceTo = rideMetres(trip.getStops());
        offer.details = details;
        return offer;
    }

    /** The ride's length through the offer's locations in metres; null with fewer than two. */
    static Double rideMetres(java.util.List stops) {
        return stops.size() < 2 ? null : app.card.PricingConfig.routeMetres(stops);
    }
}
