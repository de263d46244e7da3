/*
 * Holds the route supplier given at construction and returns that same instance from routes() on
 * every call.
 */
package app.contact;

import app.support.ContactRouteSupplier;

/** Support contact: its routes. */
public class ContactModule {
    private final ContactRouteSupplier routes;

    public ContactModule(ContactRouteSupplier routes) {
        this.routes = routes;
    }

    public ContactRouteSupplier routes() {
        return routes;
    }
}
