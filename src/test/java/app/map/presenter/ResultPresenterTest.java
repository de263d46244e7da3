/*
 * Checks the pending search object a result presenter keeps and how long it lives. Submitting text
 * stores a CaptchaListener holding the text, its String hashCode and an active flag. Binding and
 * unbinding a view leave that same object pending. Clearing the selection replaces it with one
 * that has no text but the same hash, and releasing the view then drops it. A null text is refused
 * with a NullPointerException. A string-source presenter builds a TextRequest carrying text, hash
 * and expiry days.
 */
package app.map.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import results.ResultsView;

public class ResultPresenterTest {

    /**
     * An empty view implementation, used only as the argument to bind, unbind and release.
     */
    private final ResultsView view = new ResultsView() { };

    @Test
    public void pendingSearchOutlivesTheViewOnlyWhileItHasText() {
        ResultPresenter presenter = new ResultPresenter(null, null, null);
        presenter.submit(() -> "airport");
        CaptchaListener pending = (CaptchaListener) presenter.pending.value;
        assertEquals("airport", pending.text);
        assertEquals("airport".hashCode(), pending.hash);
        assertTrue(pending.active);

        presenter.onBind(view);
        presenter.onUnbind(view);
        assertSame(pending, presenter.pending.value);
        assertNull(presenter.view);

        presenter.clearSelection();
        CaptchaListener cleared = (CaptchaListener) presenter.pending.value;
        assertNull(cleared.text);
        assertEquals(pending.hash, cleared.hash);
        // By this point the pending search has no text, so releasing the view clears it.
        presenter.onViewReleased(view);
        assertNull(presenter.pending.value);
    }

    @Test(expected = NullPointerException.class)
    public void aNullSearchTextIsRefused() {
        new ResultPresenter(null, null, null).submit(() -> null);
    }

    @Test
    public void textSourceRequestCarriesHashAndExpiry() {
        StringSourcePresenter presenter = new StringSourcePresenter(null, null, null);
        // The 30 arrives as expirationDays. The boolean argument is not asserted here.
        presenter.submit(() -> "home", false, 30L);
        TextRequest request = (TextRequest) presenter.requests.value;
        assertEquals("home", request.text);
        assertEquals("home".hashCode(), request.hash);
        assertEquals(30L, request.expirationDays);
    }
}
