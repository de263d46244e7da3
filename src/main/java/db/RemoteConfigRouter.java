package db;

import api.messages.PaymentAccount;

/**
 * Turns a payment account of its category into the object published for it.
 */
public interface RemoteConfigRouter {
    Object route(PaymentAccount account);
}
