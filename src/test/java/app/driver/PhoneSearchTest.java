/*
 * Walks one path through the driver app, from the launcher to a search for a transfer recipient by
 * vehicle number. The stub server answers with a profile whose balance of 50 is under its
 * minBalance of 100, a wallet account with transferAction set, and one search result under the
 * path for vehicle number 5A27741. The test waits for the "Low balance" dialog, goes from its
 * positive button to the wallet, then to the recipient search, and checks the input rules for each
 * search type. Each new screen is built from the intent the previous one started, which `next`
 * takes from that activity's shadow, and waiting goes through the imported `await`.
 */
package app.driver;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServerStub;

import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhoneSearchTest {
    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        // All answers are registered before any activity is built, so the first request of each
        // screen already finds them.
        server = AppServerStub.startForApp()
                .put("driver/profile", "{\"userId\":\"d1\",\"balance\":50,\"minBalance\":100}")
                .put("wallet/account", "{\"transferAction\":true}")
                .put("driver/search/BY_VEHICLE_NUMBER/5A27741", "[{\"id\":\"8\",\"name\":\"Bo\",\"phone\":\"+1 555 0002\"}]");
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static Intent next(android.app.Activity main) throws InterruptedException {
        // A one-element array lets the lambda store the intent, since each read of the next
        // started activity consumes it.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    private static AlertDialog lowBalance() {
        // Finds the first shown dialog titled "Low balance", or null if none has been shown; every
        // shown dialog must be an AlertDialog for the cast.
        return (AlertDialog) org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> "Low balance".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).findFirst().orElse(null);
    }

    @Test
    public void theWalletsTransferSearchesItsRecipientByVehicleNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow PowerManager reports the app as exempt from battery optimizations before
        // launch.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(context.getPackageName(), true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, launch).setup().get();
        await(() -> lowBalance() != null);
        // The dialog's positive button starts the wallet screen, picked up by `next(main)` below.
        lowBalance().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class, next(main)).setup().get();
        // The transfer button is clicked only once the wallet has enabled it.
        await(() -> wallet.transferButton.isEnabled());

        wallet.transferButton.performClick();
        DriverRecipientSearchActivity search = Robolectric.buildActivity(DriverRecipientSearchActivity.class, next(wallet)).setup().get();
        RecyclerView results = search.findViewById(R.id.recipient_search_results);

        // By phone first: digits and the contacts button.
        TextView type = search.getWindow().getDecorView().findViewWithTag("searchTypeButton");
        // Phone search takes digits only and offers the contacts button.
        EditText input = search.findViewById(R.id.recipient_search_input);
        android.view.View contacts = search.findViewById(R.id.recipient_search_contacts);
        assertEquals("Search by phone", type.getText().toString());
        assertEquals("Recipient's phone number", input.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        assertTrue(contacts.isShown());

        // The search type's sheet: its second choice searches by vehicle number, which keeps its letters.
        type.performClick();
        // The latest alert dialog is still the low-balance one until the search type sheet shows.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != lowBalance());
        assertEquals("Find the recipient by", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        // On this sheet the vehicle number choice sits on the negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> "Search by vehicle number".contentEquals(type.getText()));
        // Vehicle numbers switch the input to plain text and hide the contacts button.
        assertEquals(InputType.TYPE_CLASS_TEXT, input.getInputType());
        assertFalse(contacts.isShown());
        // Typed with a space, while the stubbed search path for it has none.
        input.setText("5A2 7741");
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // Exactly the one stubbed recipient is listed.
        assertEquals(1, results.getAdapter().getItemCount());
        // Idles the main looper so work queued by the results runs before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
