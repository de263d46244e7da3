package messages;

import flow.Message;

/** A message to the trip history screen. */
public final class TripHistoryMessage extends Message {
    public TripHistoryMessage(TripHistoryMessageType type, Object payload) {
        super(type, payload);
    }
}
