package app.services;

/** Access to the app's services from a screen. */
public final class ServiceFacade {
    public final ConnectionService service;

    public ServiceFacade(ConnectionService service) {
        this.service = service;
    }
}
