/*
 * Builds a TextRequest from the supplied text, its hash, an active flag and an expiry in days, and
 * publishes it through the requests property; each submit replaces the previous request.
 */
package app.map.presenter;

import callbacks.StateResetter;

import java.util.function.Supplier;

public final class StringSourcePresenter extends ArrangementDefaults {
    public final mvp.Property requests;

    public StringSourcePresenter(deps.Dependencies dependencies, repo.Repository repository, prefs.Preferences preferences) {
        super(dependencies, repository, preferences);
        this.requests = property(new StateResetter(this, 10));
    }

    public final void submit(Supplier supplier, boolean active, long expirationDays) {
        // A null supplied value fails on the hashCode call.
        String expr = (String) supplier.get();
        TextRequest request = new TextRequest(expr, expr.hashCode(), active, expirationDays);
        this.requests.set(request);
    }
}
