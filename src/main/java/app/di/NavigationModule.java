package app.di;

import app.core.TlsConfig;
import app.host.HostActivity;
import app.navigation.PaymentNavigator;

/** The wallet screens' navigation: the payment screens are opened from the host they run in. */
public final class NavigationModule {
    public final HostActivity host;

    public NavigationModule(HostActivity host) {
        this.host = host;
    }

    public PaymentNavigator paymentNavigator() {
        return new PaymentNavigator(host, new TlsConfig(host));
    }
}
