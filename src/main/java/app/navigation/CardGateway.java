package app.navigation;

/** The card screens' way out: the host that launches the next screen. */
public class CardGateway {
    public final Object host;

    public CardGateway(Object host) {
        this.host = host;
    }
}
