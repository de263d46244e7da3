package driver.offer;

/** The offer screen's engine; its views include the distance view. */
public class Engine {
    private final Views views = new Views();
    /** The screen context and the trip the engine was built for (RouteSupplier id 0). */
    public tls.TlsConfig screen;
    public app.trip.Trip trip;

    public Engine() {
    }

    public Engine(tls.TlsConfig screen, app.trip.Trip trip) {
        this.screen = screen;
        this.trip = trip;
    }

    public Views getViews() {
        return views;
    }

    public static class Views {
        public Object distanceView;
    }
}
