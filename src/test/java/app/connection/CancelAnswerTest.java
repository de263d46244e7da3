/*
 * Drives CancelOrderFlow against a local app-server stub. A completed cancel answer for the
 * session's current order delivers the flow's configured action. The same answer arriving after
 * the session has moved to another order delivers a cancellation-error result. Results go into a
 * CopyOnWriteArrayList because the test polls the list while the flow's callback adds to it.
 */
package app.connection;

import static org.junit.Assert.assertEquals;

import app.cancel.CancelOrderFlow;
import app.flow.FlowAction;
import app.flow.FlowResult;
import app.order.OrderId;
import app.session.OrderSession;
import appserver.AppServerStub;
import com.lanviren.taxi.driver.DriverApplication;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CancelAnswerTest {
    private AppServerStub server;

    @org.junit.Before
    public void start() throws Exception {
        // A fresh stub for each test, closed in stop(), so canned answers do not carry over
        // between tests.
        server = AppServerStub.startForApp();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Polls at most 500 times, 20 ms apart (about 10 s), idling the main looper each time so
     * posted callbacks run. It returns quietly on timeout, and the assertions then report the
     * short list.
     */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 500 && list.size() < size; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** ActionConsumer variant 3: a completed cancel hands on the flow's result; an answer for an order the session left is an error. */
    @Test
    public void cancelAnswerGivesResultOrErrorForAnotherOrder() throws Exception {
        // The same canned answer serves both cancel requests.
        server.put("driver/orders/o1/cancel", "{\"completed\":true,\"code\":0}");
        OrderSession session = new OrderSession();
        session.orderId = new OrderId("o1");
        List<FlowResult> results = new CopyOnWriteArrayList<>();
        CancelOrderFlow flow = new CancelOrderFlow(((DriverApplication) RuntimeEnvironment.getApplication()).component.getApiClient(),
                session, (Consumer<FlowResult>) results::add, FlowAction.CLOSE_ORDER);
        flow.requestCancellation(new OrderId("o1"));
        waitFor(results, 1);
        // Moving the session to o2 before the second request makes the answer for o1 belong to an
        // order the session has left.
        session.orderId = new OrderId("o2");
        flow.requestCancellation(new OrderId("o1"));
        waitFor(results, 2);
        assertEquals(FlowAction.CLOSE_ORDER, results.get(0).action);
        assertEquals(FlowAction.NOTIFY_CANCELLATION_ERROR, results.get(1).action);
        // The flow's cancellation info follows the session's current order, o2, not the order
        // passed to requestCancellation.
        assertEquals(new OrderId("o2"), flow.cancellationInfo.orderId);
    }
}
