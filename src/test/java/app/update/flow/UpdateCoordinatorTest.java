/*
 * Drives UpdateCoordinator through several constructor shapes, each giving it one role: spacing
 * out location fixes, judging stale fixes, turning update info into a Single outcome, removing a
 * location listener, delivering lookup results while cancelling a timeout, and passing transport
 * state changes to a subchannel. Every test builds plain collaborators, calls the role's method
 * and checks the effect on them.
 */
package app.update.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import logdata.Writable;
import app.logging.LogWriter;
import app.logging.Logs;
import appupdate.UpdateInfo;
import levels.LogLevel;
import java.util.ArrayList;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.reactivex.rxjava3.core.Single;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import launch.ResultRegistry;
import listener.ListenerSlot;
import location.TrackedLocation;
import locationclient.LocationServiceClient;
import org.junit.Test;
import rpc.CallStatus;
import service.ServiceFacade;
import status.UpdateOutcome;
import transport.ClientConnection;
import transport.Subchannel;

public class UpdateCoordinatorTest {
    /**
     * Every fix has the same position, so only the timestamp differs between them.
     */
    private static TrackedLocation at(long time) {
        return new TrackedLocation(52.0, 13.0, time);
    }

    @Test
    public void fixesLessThan900msAfterTheLastKeptOneAreDropped() {
        UpdateCoordinator coordinator = new UpdateCoordinator();
        // Gaps are measured from the last kept fix. 1000 is kept, 1500 is 500 later and dropped,
        // 1950 is 950 later and kept, 2849 is 899 after 1950 and dropped, 2850 is 900 later and
        // kept.
        TrackedLocation first = at(1000), second = at(1500), third = at(1950), fourth = at(2849), fifth = at(2850);
        List<Object> kept = coordinator.filterLocations(Arrays.asList(first, second, third, fourth, fifth));
        assertEquals(Arrays.asList(first, third, fifth), kept);
    }

    @Test
    public void anEarlierFixIsKeptAndReportedOnce() {
        // The log writers are global, so the test swaps in a capturing writer and restores the
        // saved list in finally, which keeps other tests' logging unchanged.
        List<LogWriter> saved = new ArrayList<>(Logs.defaultWriter.logWriters);
        List<Throwable> reported = new ArrayList<>();
        Logs.defaultWriter.logWriters.clear();
        Logs.defaultWriter.logWriters.add(new LogWriter() {
            @Override
            public void emit(LogLevel level, String tag, String message, Writable params, Throwable throwable) {
                reported.add(throwable);
            }
        });
        try {
            UpdateCoordinator coordinator = new UpdateCoordinator();
            // With no previous fix, the location counts as stale.
            assertTrue(coordinator.isStaleLocation(at(500), null));
            assertTrue(coordinator.isStaleLocation(at(500), at(1000)));
            assertTrue(coordinator.isStaleLocation(at(400), at(1000)));
            // 1899 is 899 after 1000 and is not stale.
            assertFalse(coordinator.isStaleLocation(at(1899), at(1000)));
            // Of the four checks, exactly one logs a throwable.
            assertEquals(1, reported.size());
            assertTrue(reported.get(0).getMessage().startsWith("DelayChecker receive wrong location from future"));
        } finally {
            Logs.defaultWriter.logWriters.clear();
            Logs.defaultWriter.logWriters.addAll(saved);
        }
    }

    @Test
    public void updateFlowIsAwaitedOnlyWhenAnUpdateIsAvailable() {
        ResultRegistry registry = new ResultRegistry();
        // The anonymous manager overrides nothing. The registry records launched flows.
        UpdateCoordinator coordinator = new UpdateCoordinator(new appupdate.UpdateManager() { }, registry, true);

        ((Single<Object>) coordinator.apply(new UpdateInfo(1, null, null))).test().assertValue(UpdateOutcome.NONE);
        assertTrue(registry.launched.isEmpty());

        // No immediate-flow intent: nothing is launched, the result stream is still awaited.
        UpdateInfo info = new UpdateInfo(2, null, null);
        ((Single<Object>) coordinator.apply(info)).test().assertNoValues();
        assertFalse(info.flowStarted);
    }

    @Test
    public void listenerRemovalTakesTheKeyOnce() throws Exception {
        ListenerSlot slot = new ListenerSlot();
        ListenerHolder.ListenerKey<Object> key = ListenerHolders.createListenerKey(new Object(), "location");
        slot.key = key;
        slot.listener = new Object();
        LocationServiceClient client = new LocationServiceClient();
        client.listenerKeys.add(key);
        UpdateCoordinator coordinator = new UpdateCoordinator(slot, null, false);

        TaskCompletionSource<Boolean> first = new TaskCompletionSource<>();
        // The slot's key is in the client's listenerKeys, so removal reports true and clears both
        // the slot's key and its listener.
        coordinator.accept(client, first);
        assertTrue(first.getTask().getResult());
        assertNull(slot.key);
        assertNull(slot.listener);

        TaskCompletionSource<Boolean> second = new TaskCompletionSource<>();
        // The slot's key is now null, so a second removal reports false.
        coordinator.accept(client, second);
        assertFalse(second.getTask().getResult());
    }

    @Test
    public void lookupResultsAreDeliveredAndTheTimeoutCancelled() {
        // A real executor makes cancellation visible on the future. shutdownNow in finally
        // discards the hour-long tasks.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            ServiceFacade facade = new ServiceFacade();
            ScheduledFuture<?> timeout = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
            // With the flag true, nulls are filtered out, leaving a and b, and the timeout is
            // cancelled.
            new UpdateCoordinator(facade, timeout, true).onSuccess(Arrays.asList("a", null, "b"));
            assertEquals(Arrays.asList("a", "b"), facade.delivered.getValue());
            assertTrue(timeout.isCancelled());

            // With the flag false, the null is kept in the delivered list.
            new UpdateCoordinator(facade, executor.schedule(() -> { }, 1, TimeUnit.HOURS), false).onSuccess(Arrays.asList("a", null));
            assertEquals(Arrays.asList("a", null), facade.delivered.getValue());

            // A failure delivers an empty list.
            new UpdateCoordinator(facade, executor.schedule(() -> { }, 1, TimeUnit.HOURS), false).onFailure(new RuntimeException());
            assertTrue(facade.delivered.getValue().isEmpty());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void transportMustShutDownBeforeItTerminates() {
        Subchannel subchannel = new Subchannel();
        ClientConnection connection = new ClientConnection(7);
        // The connection is registered under its id, 7, which termination later removes.
        subchannel.registry.entries.put(7L, connection);
        UpdateCoordinator listener = new UpdateCoordinator(connection, subchannel, false);

        listener.onReady();
        assertSame(connection, subchannel.ready);
        try {
            // Terminating before shutdown must throw IllegalStateException. The AssertionError is
            // reached only if it does not.
            listener.onTerminated();
            throw new AssertionError("terminated before shutdown");
        } catch (IllegalStateException expected) {
        }

        CallStatus status = new CallStatus("UNAVAILABLE", "gone");
        // Shutdown records the status and clears the ready connection. Only after that does
        // terminate succeed and empty the registry.
        listener.onShutdown(status);
        assertSame(status, subchannel.shutdownStatus);
        assertNull(subchannel.ready);
        listener.onTerminated();
        assertTrue(subchannel.registry.entries.isEmpty());
        assertEquals(Arrays.asList("READY", "<7> SHUTDOWN with UNAVAILABLE(gone)", "<7> Terminated"), subchannel.logger.lines);
    }
}
