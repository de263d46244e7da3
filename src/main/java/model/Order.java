package model;

/** The order an offer belongs to, by its id. */
public final class Order {
    public final String id;

    public Order(String id) {
        this.id = id;
    }
}
