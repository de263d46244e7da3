package app.messages;

import app.payment.FormState;

import messages.OptionalResult;

/** The server's answer to CreateWalletRequest: present (success) with the wallet id. */
public final class CreateWalletResponse extends OptionalResult {
    public final boolean success;
    public final FormState walletId;

    public CreateWalletResponse(boolean success, FormState walletId) {
        super(success, walletId);
        this.success = success;
        this.walletId = walletId;
    }
}
