package app.messages;

import app.payment.Money;
import app.payment.ProfileRecord;

import java.util.List;

/** The fare of a trip: price, per-segment items, whether pre-booked, its times (ms) and route. */
public class FareInfo {
    public Money price;
    public List items;
    public boolean preBooked;
    public long startTime;
    public long endTime;
    public ProfileRecord route;
}
