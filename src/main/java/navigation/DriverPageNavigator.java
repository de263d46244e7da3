package navigation;

/**
 * The main screen's navigator: opens its pages through the router; the screens it builds
 * (app.wallet.ViewFactory) run in the router's screen context.
 */
public final class DriverPageNavigator extends screencatalog.ScreenCatalog implements Navigator {
    public final NavigationRouter router;

    public DriverPageNavigator(NavigationRouter router) {
        // A graph built without the app's screen context (a bare root graph) builds no screens.
        super(router.tlsConfig == null ? null : new config.TlsConfig(router.tlsConfig.component));
        this.router = router;
    }

    @Override
    public NavigationRouter getRouter() {
        return router;
    }
}
