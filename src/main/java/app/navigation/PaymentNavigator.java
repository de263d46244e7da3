package app.navigation;

/** The top-up's way to the payment screens: launched from the host, built in its screen context. */
public final class PaymentNavigator extends CardGateway {
    public PaymentNavigator(Object host, Object tlsConfig) {
        super(host, tlsConfig);
    }
}
