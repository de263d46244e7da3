package navigation;

/** The main screen's navigator: opens its pages through the router. */
public final class DriverPageNavigator implements Navigator {
    public final NavigationRouter router;

    public DriverPageNavigator(NavigationRouter router) {
        this.router = router;
    }

    @Override
    public NavigationRouter getRouter() {
        return router;
    }
}
