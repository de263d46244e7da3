package messages;

import flow.Message;

/** A message to the wallet screen. */
public final class WalletMessage extends Message {
    public WalletMessage(WalletMessageType type, Object payload) {
        super(type, payload);
    }
}
