package db;

import api.messages.PaymentAccount;

/**
 * Turns a payment account of its category into the object published for it.
 */
public interface RemoveRouter {
    Object route(PaymentAccount account);
}
