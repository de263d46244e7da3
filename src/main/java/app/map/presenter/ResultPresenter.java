/*
 * Keeps one pending CaptchaListener in a property. submit stores a new one built from the supplied
 * text, its hash and an active flag. clearSelection keeps the hash and flag but drops the text.
 * Both unbind paths discard a pending entry whose text is already null.
 */
package app.map.presenter;

import callbacks.StateResetter;

import java.util.function.Supplier;

public final class ResultPresenter extends ArrangementDefaults {
    public final mvp.Property pending;


    public ResultPresenter(deps.Dependencies dependencies, repo.Repository repository, prefs.Preferences preferences) {
        super(dependencies, repository, preferences);
        this.pending = property(new StateResetter(this, 12));
    }


    @Override
    public final void onUnbind(Object o) {
        // After detaching, an entry whose text is still set survives; only a cleared one is
        // discarded.
        super.detach((results.ResultsView) o);
        final mvp.Property pending = this.pending;
        final CaptchaListener captchaListener = (CaptchaListener) pending.value;
        if (captchaListener != null && captchaListener.text == null) {
            pending.set(null);
        }
    }
    @Override
    public final void onViewReleased(searchui.SearchView view) {
        // Same rule as onUnbind: only an entry with null text is dropped.
        super.detach((results.ResultsView) view);
        final mvp.Property pending = this.pending;
        final CaptchaListener captchaListener = (CaptchaListener) pending.value;
        if (captchaListener != null && captchaListener.text == null) {
            pending.set(null);
        }
    }

    public final void clearSelection() {
        final mvp.Property pending = this.pending;
        final CaptchaListener captchaListener = (CaptchaListener) pending.value;
        if (captchaListener != null) {
            pending.set(new CaptchaListener(null, captchaListener.hash, captchaListener.active));
        }
    }

    public final void submit(Supplier supplier) {
        // The supplied value must be a non-null String, since hashCode is called on it.
        String expr = (String) (supplier.get());
        CaptchaListener captchaListener1 = new CaptchaListener(expr, expr.hashCode(), true);
        pending.set(captchaListener1);
    }
}
