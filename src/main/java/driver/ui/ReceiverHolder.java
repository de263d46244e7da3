/*
 * Screen view model with four receiver slots, one typed as NetworkReceiver; the constructor sets
 * none, so each is null until assigned.
 */
package driver.ui;

import screen.ViewModelBase;

import receivers.NetworkReceiver;
import receivers.Receiver;
import receivers.ScreenContext;

public final class ReceiverHolder extends ViewModelBase {
    public Receiver primaryReceiver;
    public NetworkReceiver networkReceiver;
    public Receiver secondaryReceiver;
    public Receiver tertiaryReceiver;

    public ReceiverHolder(ScreenContext base) {
        super(base);
    }
}
