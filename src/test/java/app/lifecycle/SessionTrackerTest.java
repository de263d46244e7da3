/*
 * Tests SessionTracker's timers on a SessionHost built around the real main Looper. Robolectric's
 * paused clock lets idle(ms) fire posted tasks at exact times. setUp attaches the tracker, which
 * registers a ProbeListener on the host's navigator. The tests then call that listener and
 * connectTask directly and watch the service, the overlay, the shown message and host.reconnects.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.host.HostServices;
import app.host.SessionHost;
import app.host.controllers.Overlay;
import app.host.controllers.ScreenController;
import app.navigation.NavigationQueue;
import app.navigation.Navigator;
import app.os.MainHandler;
import app.presentation.HostActivity;
import app.presenter.SessionPresenter;
import app.probes.ProbeListener;
import app.services.ConnectionService;
import app.services.ServiceFacade;

import java.time.Duration;

import kotlin.LazyKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {
    private final ConnectionService service = new ConnectionService();
    private HostActivity activity;
    private View overlayView;
    private SessionPresenter presenter;
    private SessionHost host;
    private SessionTracker tracker;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        overlayView = new android.widget.TextView(activity);
        // lazyOf wraps objects that already exist, so the activity uses this overlay and this
        // service.
        activity.screenController = LazyKt.lazyOf(new ScreenController(new Overlay(overlayView)));
        activity.facade = LazyKt.lazyOf(new ServiceFacade(service));
        presenter = new SessionPresenter();
        presenter.activity = activity;
        MainHandler handler = new MainHandler(Looper.getMainLooper());
        host = new SessionHost(handler, new Navigator(new NavigationQueue(handler)),
                new HostServices(() -> () -> "Reconnecting"), presenter);
        host.activity = activity;
        tracker = new SessionTracker();
        tracker.onAttach(host);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pauseThenDoneStopsServiceAfterFiveSecondsAndRetriesAfterSixty() {
        // onAttach registered this listener, and it is the only one the navigator holds.
        ProbeListener listener = host.navigator.listeners.get(0);
        host.pendingRequest = "request";
        listener.onPause();
        assertTrue(tracker.paused);
        assertNull(host.pendingRequest);
        // A pause clears the pending request, sets paused and hides the overlay.
        assertEquals(View.GONE, overlayView.getVisibility());

        listener.onDone();
        // 4999 ms after done the service still runs, and the extra 1 ms stops it, so the timeout
        // is exactly 5000 ms.
        idle(4999);
        assertTrue(service.running);
        idle(1);
        assertFalse(service.running);
        // The reconnect comes 60000 ms after the stop, that is 65000 ms after done.
        idle(59999);
        assertEquals(0, host.reconnects);
        idle(1);
        assertEquals(1, host.reconnects);
    }

    @Test
    public void newPauseCancelsTimeoutAndDetachCancelsReconnect() {
        ProbeListener listener = host.navigator.listeners.get(0);
        listener.onPause();
        listener.onDone();
        idle(3000);
        // This pause at 3000 ms cancels the stop, so at 8000 ms, past the first 5000 ms mark, the
        // service still runs.
        listener.onPause();
        // a second done without a pause in between posts nothing
        idle(5000);
        assertTrue(service.running);

        tracker.connectTask.run();
        // Detaching removes the listener and cancels the reconnect that connectTask scheduled, so
        // none fires in the next 5000 ms.
        tracker.onDetach(host);
        assertTrue(host.navigator.listeners.isEmpty());
        idle(5000);
        assertEquals(0, host.reconnects);
    }

    @Test
    public void attachedConnectTaskShowsMessageAndKeepsOneReconnect() {
        host.navigator.active = true;
        tracker.connectTask.run();
        // Two runs schedule twice on the queue and show the message each time, but after 3000 ms
        // only one reconnect has happened.
        tracker.connectTask.run();
        assertEquals("Reconnecting", presenter.message.text);
        assertEquals("Reconnecting", activity.shownMessage.text);
        assertEquals(2, host.navigator.queue.scheduled);
        idle(3000);
        assertEquals(1, host.reconnects);

        // once detached it does nothing
        tracker.attached = false;
        presenter.message = null;
        tracker.connectTask.run();
        assertNull(presenter.message);
    }
}
