package api.messages;

/** Registry slot message; only its price, which ModelFactory zeroes, is in this fragment. */
public class ApiPriceQuote extends app.proto.EmptyMessage {
    public float price;
}
