package offerui;

/** An offer command with its payload, as the offer view receives it (app.driver.PairMapper 20, 21). */
public final class ScreenMessage {
    public final OfferCommand command;
    public final Object payload;

    public ScreenMessage(OfferCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
