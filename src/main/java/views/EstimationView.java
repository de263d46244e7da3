/*
 * Keeps what an offer screen shows and changes it one message at a time through render. render
 * sets a field directly for the sound, offer info, visibility and close commands. Every other
 * payload goes to renderCustom, which tells offer messages from wait messages by their type and
 * action. Each field keeps its last value until a later message changes it.
 */
package views;

import app.orders.TripRecord;
import app.payment.ProfileRecord;

import java.util.List;
import java.util.Locale;

import app.trip.OfferTrip;

import model.TripStop;

import offerui.EstimationInfo;
import offerui.OfferAcceptState;
import offerui.OfferAction;
import offerui.OfferCommand;
import offerui.OfferMessage;
import offerui.ScreenMessage;
import offerui.WaitAcceptState;
import offerui.WaitAction;
import offerui.WaitMessage;

/**
 * What an offer screen shows, kept from its presenter's messages: the pickup, the arrival
 * estimate, the countdown's end, whether it rings, and how the screen ended.
 */
public class EstimationView {
    public String pickup;
    public Long eta;
    /** When the offer's time runs out (ms), or null without a deadline. */
    public Long countdownEnd;
    public boolean ringing;
    public boolean allowExit;
    public boolean seeLaterFullButton;
    public boolean offerVisible = true;
    public Object closedWith;
    public boolean canAccept = true;
    public Boolean outsideRadius;

    public void render(Object message) {
        // The cast throws ClassCastException for anything that is not a ScreenMessage.
        ScreenMessage screenMessage = (ScreenMessage) message;
        OfferCommand command = screenMessage.command;
        Object payload = screenMessage.payload;
        switch (command) {
            case PLAY_SOUND:
                ringing = true;
                return;
            case STOP_SOUND:
                ringing = false;
                return;
            case SET_OFFER_INFO:
                pickup = pickupOf((TripRecord) payload);
                return;
            case SET_OFFER_VISIBLE:
                offerVisible = (Boolean) payload;
                return;
            case CLOSE:
                closedWith = payload;
                return;
            default:
                // Any other command, such as one that carries an OfferMessage or a WaitMessage, is
                // left to renderCustom.
                renderCustom(payload);
        }
    }

    /**
     * A payload that is neither an OfferMessage nor a WaitMessage changes nothing.
     */
    protected void renderCustom(Object payload) {
        if (payload instanceof OfferMessage) {
            OfferMessage offer = (OfferMessage) payload;
            if (offer.action == OfferAction.UPDATE_OFFER_ACCEPT_STATE) {
                OfferAcceptState state = (OfferAcceptState) offer.value;
                // createdAt wins over the deadline when both are set, so createdAt 5000 and
                // deadline 9000 give 5000.
                countdownEnd = state.createdAt != null ? state.createdAt : state.deadline;
                canAccept = state.canAccept;
            } else if (offer.action == OfferAction.SET_ESTIMATION_INFO) {
                eta = ((EstimationInfo) offer.value).endTime;
            } else {
                // Any offer action other than the two above is read as the outside-radius flag.
                outsideRadius = (Boolean) offer.value;
            }
        } else if (payload instanceof WaitMessage) {
            WaitMessage wait = (WaitMessage) payload;
            if (wait.action == WaitAction.ALLOW_EXIT) {
                allowExit = (Boolean) wait.value;
            } else if (wait.action == WaitAction.SHOW_SEE_LATER_AS_FULL_BUTTON) {
                seeLaterFullButton = (Boolean) wait.value;
            } else {
                // Any wait action other than the two above is taken to carry a WaitAcceptState.
                WaitAcceptState state = (WaitAcceptState) wait.value;
                countdownEnd = state.createdAt != null ? state.createdAt : state.deadline;
            }
        }
    }

    /** The pickup: its address, else the trip's first location as "latitude, longitude". */
    public static String pickupOf(TripRecord trip) {
        // Only an OfferTrip's pickup stop is checked for an address title; any other trip goes
        // straight to coordinates.
        if (trip instanceof OfferTrip) {
            TripStop stop = ((OfferTrip) trip).getPickup();
            if (stop != null && stop.details.title != null) {
                return stop.details.title;
            }
        }
        List locations = trip.getLocations();
        // No locations, or a null first location, gives null pickup text.
        if (locations == null || locations.isEmpty() || locations.get(0) == null) {
            return null;
        }
        ProfileRecord pickup = (ProfileRecord) locations.get(0);
        // Locale.US keeps a decimal point on any device locale, so 12.3456789 prints as 12.34568.
        return String.format(Locale.US, "%.5f, %.5f", pickup.latitude, pickup.longitude);
    }

    /** Whole seconds left until the countdown's end (never below 0), or null without one. */
    public Long secondsLeft(long now) {
        // Adding 999 rounds up: 1500 ms left gives 2 s, exactly 1000 ms gives 1, and an end
        // already past gives 0.
        return countdownEnd == null ? null : Math.max(0, (countdownEnd - now + 999) / 1000);
    }
}
