package app.navigation;

/** The card screens' way out: the host that launches the next screen, and the screens' context. */
public class CardGateway extends CaptchaListener {
    public final Object host;
    public final Object tlsConfig;
    /** Opens the next screen and gives it back when it closes. */
    public final ScreenLauncher launcher = new ScreenLauncher();

    public CardGateway(Object host, Object tlsConfig) {
        super(tlsConfig instanceof tls.TlsConfig ? (tls.TlsConfig) tlsConfig : null);
        this.host = host;
        this.tlsConfig = tlsConfig;
    }
}
