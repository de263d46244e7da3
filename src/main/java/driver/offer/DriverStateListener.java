package driver.offer;

/** An incoming-offer screen listening on its offer: estimates for the offer refresh it. */
public final class DriverStateListener {
    public final IncomingOfferPresenter presenter;

    public DriverStateListener(IncomingOfferPresenter presenter) {
        this.presenter = presenter;
    }
}
