package app.update.flow;

import static org.junit.Assert.assertEquals;

import app.presentation.HostActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presentation.HostCommand;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesCheckTest {
    @Test
    public void resumeTellsTheHostToCarryOnWithoutACheck() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        new UpdateCoordinator(host, null, true).onResume();
        assertEquals(0, ((HostCommand) host.commands.get(0)).code);

        // The check itself (shutdown false) needs the manifest's com.google.android.gms.version
        // meta-data, which the manifest does not yet hold.
        host.finish();
        new UpdateCoordinator(host, null, true).onResume();
        assertEquals(1, host.commands.size());
    }
}
