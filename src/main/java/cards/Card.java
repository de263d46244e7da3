package cards;

import api.messages.PaymentAccountStatus;

/** A saved payment card: its id, account status, whether it is blocked, and its two details. */
public final class Card {
    public Object id;
    public PaymentAccountStatus status;
    public boolean blocked;
    public Object primaryDetail;
    public Object secondaryDetail;
}
