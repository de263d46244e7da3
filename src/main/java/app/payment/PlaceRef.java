package app.payment;

/**
 * A place referred to by id.
 */
public final class PlaceRef extends app.proto.EmptyMessage {
    public final String id;

    /** An empty reference, as the registry slot (MessageFactory2) makes it. */
    public PlaceRef() {
        this(null);
    }

    public PlaceRef(String id) {
        this.id = id;
    }
}
