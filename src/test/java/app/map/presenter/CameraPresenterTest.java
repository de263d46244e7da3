/*
 * Tests a camera presenter that moves a map card to a requested square, meaning a centre plus
 * latitude and longitude spans. The showing helper fakes the region the card's map currently
 * displays. A move made while no card is bound, or while the presenter is suspended, is held in
 * queuedCamera and applied on bind or on applyQueuedMove. The span tests pin the chosen region. A
 * 1x1 request becomes 1.2x1.2 when there is no camera or when zooming in. A covering 2x3 view
 * keeps its spans, and a smaller view takes a 4x4 request as 4. Animation happens only on a ready
 * card, and unbinding stops it and re-queues its target.
 */
package app.map.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.marker.MapCardFragment;
import app.payment.Point2;
import app.payment.Span;
import app.payment.Square;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraPresenterTest {

    private final CameraPresenter presenter = new CameraPresenter(null, null);
    private final MapCardFragment card = new MapCardFragment();

    /**
     * Builds a request from its centre and its two spans.
     */
    private static Square square(double lat, double lng, double latSpan, double lngSpan) {
        return new Square(new Point2(lat, lng), new Span(latSpan, lngSpan));
    }

    /**
     * Sets what the card's map reports as currently shown, before the presenter binds.
     */
    private void showing(double lat, double lng, double latSpan, double lngSpan) {
        card.map.center = new LatLng(lat, lng);
        card.map.latSpan = latSpan;
        card.map.lngSpan = lngSpan;
    }

    @Test
    public void moveWhileUnboundIsQueuedAndMadeOnBind() {
        presenter.moveToSquare(square(10, 20, 1, 1), true, false);
        assertNotNull(presenter.queuedCamera);
        assertNull(card.map.center);

        presenter.onBind(card);
        // no camera yet: unknown zoom, the request fitted to its computed span, without animation
        assertEquals(-1f, presenter.zoomLevel, 0f);
        assertEquals(new LatLng(10, 20), card.map.center);
        assertEquals(1.2, card.map.latSpan, 1e-9);
        assertFalse(card.map.animationRunning);
        assertNull(presenter.queuedCamera);
        assertTrue(card.cameraListener == presenter.cameraListener);
    }

    @Test
    public void aViewThatCoversTheRequestKeepsItsSpanUnlessZoomingIn() {
        showing(0, 0, 2, 3);
        presenter.onBind(card);
        // The 2x3 view already contains the 1x1 request, so only the centre changes and both spans
        // stay as shown.
        presenter.moveToSquare(square(5, 5, 1, 1), false, false);
        assertEquals(new LatLng(5, 5), card.map.center);
        assertEquals(2, card.map.latSpan, 1e-9);
        assertEquals(3, card.map.lngSpan, 1e-9);

        // The third argument, zoom-in, replaces the covering spans with the widened request of 1.2
        // on each axis.
        presenter.moveToSquare(square(6, 6, 1, 1), false, true);
        assertEquals(1.2, card.map.latSpan, 1e-9);
        assertEquals(1.2, card.map.lngSpan, 1e-9);

        // a view smaller than the request takes the request unchanged
        presenter.moveToSquare(square(7, 7, 4, 4), false, false);
        assertEquals(4, card.map.latSpan, 1e-9);
    }

    @Test
    public void pointRequestMovesOnlyTheCentre() {
        showing(0, 0, 2, 2);
        presenter.onBind(card);
        // A request with zero spans is treated as a point, so the centre moves and the 2-degree
        // span is kept.
        presenter.moveToSquare(square(3, 4, 0, 0), false, false);
        assertEquals(new LatLng(3, 4), card.map.center);
        assertEquals(2, card.map.latSpan, 1e-9);
    }

    @Test
    public void animationRunsOnlyOnAReadyMapAndStoppingReplaysItsTarget() {
        showing(0, 0, 2, 2);
        presenter.onBind(card);
        // The card's default lifecycleState and a map that is not ready keep the map from
        // animating. The presenter still sets its animating flag.
        presenter.moveToSquare(square(1, 1, 3, 3), true, false);
        assertFalse(card.map.animationRunning);
        assertTrue(presenter.animating);

        // With lifecycleState 7 and mapReady both set, the same kind of move animates with a
        // recorded duration of 1100 and marks the camera as moved by the app.
        card.lifecycleState = 7;
        card.mapReady = true;
        presenter.moveToSquare(square(2, 2, 3, 3), true, false);
        assertTrue(card.map.animationRunning);
        assertEquals(1100, card.map.lastDuration);
        assertTrue(card.cameraMovedByApp);

        assertEquals(1, card.map.stops);
        // Moving the centre by hand to 9,9 shows that unbinding does not write the interrupted
        // target back onto this card.
        card.map.center = new LatLng(9, 9);
        presenter.onUnbind(card);
        assertFalse(presenter.animating);
        assertNull(card.cameraListener);
        // unbound by then, so the interrupted target waits for the next view
        assertEquals(new LatLng(9, 9), card.map.center);
        assertNotNull(presenter.queuedCamera);
        presenter.onBind(card);
        assertEquals(new LatLng(2, 2), card.map.center);
    }

    @Test
    public void suspendedPresenterOnlyQueues() {
        showing(0, 0, 2, 2);
        presenter.onBind(card);
        // While suspended, moves and applyQueuedMove only leave the move queued. Clearing the flag
        // lets the next applyQueuedMove reach the map.
        presenter.suspended = true;
        presenter.moveToSquare(square(1, 1, 1, 1), false, false);
        presenter.applyQueuedMove();
        assertEquals(new LatLng(0, 0), card.map.center);
        presenter.suspended = false;
        presenter.applyQueuedMove();
        assertEquals(new LatLng(1, 1), card.map.center);
    }
}
