package app.host;

import app.ui.ViewBinder;
import app.wallet.events.WalletTopUpBusEvent;
import app.wallet.events.WalletTopUpBusEventType;

import java.util.function.Consumer;

/**
 * A button of a hosted screen, by kind, telling its presenter (through the binder's events) that it
 * was tapped. Kind 3: the top-up's confirm button.
 */
public final class HostCallback implements Consumer {
    public final int kind;

    public HostCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object binder) {
        ((ViewBinder) binder).events.onNext(new WalletTopUpBusEvent(WalletTopUpBusEventType.CONFIRM, null));
    }
}
