package app.messages;

import app.payment.FormState;

/** Asks the server for the driver's wallet. */
public final class CreateWalletRequest {
    public FormState userId;
}
