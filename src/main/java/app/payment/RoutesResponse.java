package app.payment;

import java.util.ArrayList;

/** A reply with the routes found for a trip; routes is null when the server found none. */
public class RoutesResponse {
    public ArrayList<FareBreakdown> routes;
}
