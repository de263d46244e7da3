package app.payment;

import java.util.List;

/** A fare split into parts, each with its own duration and distance, and their totals. */
public class FareBreakdown extends app.proto.EmptyMessage {

    public List<FareBreakdown> items;

    public long duration;

    public long distance;
}
