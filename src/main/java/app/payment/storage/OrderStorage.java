package app.payment.storage;

import app.storage.SessionStore;

/** Where the top-up keeps the order it is paying (PAYMENT_ORDER_ID). */
public final class OrderStorage {
    public final SessionStore store;

    public OrderStorage(SessionStore store) {
        this.store = store;
    }
}
