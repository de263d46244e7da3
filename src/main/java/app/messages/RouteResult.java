package app.messages;

import app.payment.FareBreakdown;

/** One route looked up for a trip; route is null when none was found. */
public class RouteResult {
    public FareBreakdown route;
}
