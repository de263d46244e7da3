/*
 * Common view of offers and orders as trackable trips: preferences, fare, vehicle, kind and
 * pre-booking; fare, vehicle and pre-booking may be null.
 */
package app.trip;

import app.core.Trackable;
import app.payment.Money;

import app.messages.DumpHelper;
import app.messages.QuoteRequest;

public interface Trip extends Trackable {
    QuoteRequest getPreferences();

    Money getFare(); // nullable

    DumpHelper getVehicle(); // nullable

    RequestKind getKind();

    Boolean isPreBooked(); // nullable
}
