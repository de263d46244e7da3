/*
 * A button list screen that owns a SeenItemsTracker and runs it only while attached: tracking
 * starts after the base attach and stops after the base detach.
 */
package app.driver;

import app.state.SeenItemsTracker;
import app.views.ButtonListView;

import tls.TlsConfig;

import java.util.List;

public final class PaymentMethodsScreen extends ButtonListView {
    public final SeenItemsTracker tracker = new SeenItemsTracker(this);

    public PaymentMethodsScreen(TlsConfig host, List priorityButtons) {
        super(host, priorityButtons);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        tracker.start();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        tracker.stop();
    }
}
