package app.payment;

/**
 * A place referred to by id.
 */
public final class PlaceRef {
    public final String id;

    public PlaceRef(String id) {
        this.id = id;
    }
}
