/*
 * Immutable request pairing a FormState userId with a ConnectionMode timing and ProfileRecord
 * route info, each stored exactly as passed to the constructor.
 */
package app.trip;

import app.payment.FormState;
import app.payment.ProfileRecord;

import app.messages.ConnectionMode;

public final class TripRequest {
    public final FormState userId;
    public final ConnectionMode timing;
    public final ProfileRecord routeInfo;

    public TripRequest(FormState userId, ConnectionMode timing, ProfileRecord routeInfo) {
        this.userId = userId;
        this.timing = timing;
        this.routeInfo = routeInfo;
    }
}
