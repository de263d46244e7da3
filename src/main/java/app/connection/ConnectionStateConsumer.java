/*
 * Feeds internet checks and network changes into a ConnectionProbe: variant 0 reports a successful
 * check whatever string arrives, 1 reports a failed check on error, and any other variant handles
 * a NetworkChange.
 */
package app.connection;

import api.messages.NetworkChange;

import app.monitoring.NetworkMonitor;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConnectionStateConsumer implements Consumer {
    public final int variant;
    public final ConnectionProbe probe;

    public ConnectionStateConsumer(ConnectionProbe connectionProbe, int i) {
        this.variant = i;
        this.probe = connectionProbe;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                this.probe.onCheckResult(true);
                return;
            case 1:
                Throwable th = (Throwable) obj;
                this.probe.onCheckResult(false);
                return;
            default:
                NetworkChange networkChange = (NetworkChange) obj;
                ConnectionProbe connectionProbe = this.probe;
                // A network change while no check runs clears the cached internet state and its
                // check time and shows Unknown in the monitor; during a check it is ignored.
                if (!connectionProbe.checkingInternet) {
                    connectionProbe.hasInternet = false;
                    connectionProbe.internetCheckedAt = 0L;
                    NetworkMonitor networkMonitor = connectionProbe.monitor;
                    if (networkMonitor != null) {
                        networkMonitor.putValue("HAS_INTERNET", "Unknown");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
