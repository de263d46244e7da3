package app.wallet.events;

import app.mvp.core.BusEvent;

/** An event of the top-up confirm screen's view. */
public final class WalletTopUpBusEvent extends BusEvent {
    public WalletTopUpBusEvent(WalletTopUpBusEventType type, Object data) {
        super(type, data);
    }
}
