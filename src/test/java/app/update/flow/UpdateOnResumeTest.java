/*
 * Runs DriverSyncTimeActivity under Robolectric to check the order of its startup checks. It asks
 * Play services for availability and records a HostCommand with the result code, and when that
 * code is 0 it asks the update manager, starting an available update's flow through its result
 * registry. A shadow forces the "available" answer where needed.
 */
package app.update.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import presentation.HostCommand;
import status.UpdateOutcome;

@RunWith(RobolectricTestRunner.class)
public class UpdateOnResumeTest {
    /** Play services answer "available" on this device. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context, int minVersion) {
            // 0 is GoogleApiAvailability's success code.
            return 0;
        }
    }

    /** Without Play services the host is told the error code and the store is not asked. */
    @Test
    public void missingPlayServicesStopBeforeTheUpdateCheck() {
        // Without the shadow, availability returns a nonzero code, so only that one command is
        // recorded and no flow is launched.
        DriverSyncTimeActivity screen = Robolectric.buildActivity(DriverSyncTimeActivity.class).setup().get();
        assertEquals(1, screen.commands.size());
        assertTrue(((HostCommand) screen.commands.get(0)).code != 0);
        assertTrue(screen.resultRegistry.launched.isEmpty());
    }

    /** On resume the screen checks Play services, then the store; an available update starts its flow once. */
    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void resumeStartsTheUpdateFlowWhenTheStoreHasOne() {
        Context context = RuntimeEnvironment.getApplication();
        // The updateInfo set on this manager is what the screen sees, so finally resets it to "no
        // update" for later tests.
        UpdateManager manager = UpdateManager.create(context);
        PendingIntent flow = PendingIntent.getActivity(context, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        // Availability 2 with flow intents set means an update is offered.
        manager.updateInfo = new UpdateInfo(2, flow, flow);
        try {
            // Setup, pause and resume run the check more than once, yet only one flow is launched.
            DriverSyncTimeActivity screen = Robolectric.buildActivity(DriverSyncTimeActivity.class).setup().pause().resume().get();
            assertEquals(0, ((HostCommand) screen.commands.get(0)).code);
            assertEquals(1, screen.resultRegistry.launched.size());

            // With availability 1, the second command after the HostCommand is UpdateOutcome.NONE.
            manager.updateInfo = new UpdateInfo(1, null, null);
            DriverSyncTimeActivity other = Robolectric.buildActivity(DriverSyncTimeActivity.class).setup().get();
            assertEquals(UpdateOutcome.NONE, other.commands.get(1));
        } finally {
            manager.updateInfo = new UpdateInfo(1, null, null);
        }
    }
}
