package app.messages;

/** Registry slot message; only its two values, which MessageFactory zeroes, are in this fragment. */
public class FactoryMessageTwentySeven extends app.proto.EmptyMessage {
    public long firstValue;
    public long secondValue;
}
