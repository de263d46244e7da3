/*
 * Opens the driver app's side-menu rows from the launcher's main screen and tests the pages they
 * open, backed by an app server stub whose responses each test may replace before the screen
 * loads. openRow uses the other side-menu test's rows and openDrawer helpers to wait for the menu
 * data and slide the drawer open. It then clicks a row by index, checks which activity was started
 * for result and builds that activity from the same intent. The tests read the opened page's
 * views, drive its buttons and dialogs, and check both the texts shown and the JSON bodies the
 * stub recorded.
 */
package app.driver;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.model.AccountSettingsModel;

import appserver.AppServerStub;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.driver.view.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each side-menu row, tapped from the launcher's main screen, opens the screen of its row. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuScreensTest {
    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        // Default responses for the menu: two account entries, the profile, a ladder tier and a
        // balance. A test overwrites a path with put before starting the screen that reads it.
        server = AppServerStub.startForApp()
                .put("driver/account", "{\"entries\":[\"RECENT_JOBS\",\"SETTINGS\"],\"showBalance\":true}")
                .put("driver/profile", "{\"name\":\"Ana Lima\",\"birthDate\":\"1990-04-02\",\"supportPhone\":\"+420111222\","
                        + "\"sosContact\":\"+420999\",\"channels\":[{\"id\":\"c1\",\"name\":\"Airport\"}]}")
                .put("driver/ladder", "{\"tier\":\"Gold\"}")
                .put("driver/balance", "{\"amount\":1250,\"currency\":\"EUR\"}");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Starts the launcher's screen, taps the menu row and starts the page it opens. */
    private static <T extends Activity> T openRow(int row, Class<T> page) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent makes the main screen start as it would from the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, launch).setup().get();
        // Waits until the profile, ladder and balance rows are filled; the returned labels are not
        // needed here.
        SideMenuTest.rows(main);
        SideMenuTest.openDrawer(main);
        LinearLayout panel = main.findViewById(R.id.main_drawer_panel);
        ((LinearLayout) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(row).performClick();
        // Runs the click's posted work so that the started intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        // Fails early if the row opened a different page from the one the caller expects.
        assertEquals(page.getName(), opened.getComponent().getClassName());
        // Building the page from the recorded intent passes on whatever extras the row put into
        // it.
        return Robolectric.buildActivity(page, opened).setup().get();
    }

    /** From the launcher: the main screen once its channel line shows the profile's "Airport". */
    private static DriverMainActivity mainShowingAirport() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The line names the selected channels, so this wait also shows that the profile has
        // loaded.
        await(() -> text(main.findViewById(R.id.main_channels)).equals("Job channels: Airport"));
        return main;
    }

    /**
     * The view must be a TextView or a subclass such as Button or EditText, or the cast throws.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void profileRowShowsTheDriversNamesAndBirthDate() throws Exception {
        UserInfoActivity profile = openRow(0, UserInfoActivity.class);
        // names holds three text fields as a Triple; the first and third receive the two parts of
        // the profile's full name.
        kotlin.Triple names = (kotlin.Triple) profile.names.getValue();
        // The first field stays empty until the profile response has been shown.
        await(() -> ((EditText) names.getFirst()).length() > 0);
        assertEquals("Ana", text((View) names.getFirst()));
        assertEquals("Lima", text((View) names.getThird()));
        assertEquals("1990-04-02", text((View) profile.birthDate.getValue()));
        // The first view of loadedData is visible once the data has loaded.
        assertEquals(View.VISIBLE, ((View) ((kotlin.Triple) profile.loadedData.getValue()).getFirst()).getVisibility());
    }

    /** The buttons of the dialog shown last, by their text. */
    private static Button dialogButton(String text) {
        // Takes the dialog Robolectric recorded last, so a button of an earlier dialog is never
        // matched.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The shadow's view is the row of buttons, and each child is read as a TextView.
        LinearLayout buttons = (LinearLayout) shadowOf(dialog).getView();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (text(buttons.getChildAt(i)).equals(text)) return (Button) buttons.getChildAt(i);
        }
        // If no button has this text, the test fails with the searched text as its message.
        throw new AssertionError(text);
    }

    @Test
    public void profileOpensAccountSettingsWhoseEditsAreCheckedAndSavedAndWhoseDialogsAct() throws Exception {
        // An empty JSON object answers the sign-out request at the end of this test.
        server.put("driver/logout", "{}");
        UserInfoActivity profile = openRow(0, UserInfoActivity.class);
        await(() -> profile.accountSettingsButton.isShown());
        profile.accountSettingsButton.performClick();
        // Opening account settings creates a model whose fields wrap the views read below.
        AccountSettingsModel model = (AccountSettingsModel) profile.accountSettings.model;
        // Waits for the name field to be filled from the profile.
        await(() -> ((EditText) model.nameField.view).length() > 0);
        assertEquals("Account settings", text(model.title.view));
        // Here the full name stays in one field, unlike the profile page's two name fields; the
        // emergency number comes from the profile's sosContact.
        assertEquals("Ana Lima", text(model.nameField.view));
        assertEquals("+420999", text(model.emergencyNationalNumberField.view));

        ((EditText) model.nameField.view).setText("");
        ((EditText) model.emailField.view).setText("ana@");
        // One click checks both fields: the empty name and the address without a domain each get
        // their own error.
        model.saveButton.view.performClick();
        // Read right after the click without waiting, so the errors are set during the click
        // itself.
        assertEquals("Enter your name.", ((EditText) model.nameField.view).getError().toString());
        assertEquals("Enter a valid email address.", ((EditText) model.emailField.view).getError().toString());

        ((EditText) model.nameField.view).setText("Ana Maria Lima");
        ((EditText) model.emailField.view).setText("ana@example.com");
        // The dialog present before saving is kept, so the wait below needs a newer dialog and not
        // a leftover one.
        android.app.Dialog before = ShadowAlertDialog.getLatestDialog();
        model.saveButton.view.performClick();
        await(() -> !server.requests("driver/profile").isEmpty() && ShadowAlertDialog.getLatestDialog() != before);
        // The first recorded profile request is expected to be this save, carrying the edited name
        // and email.
        JSONObject saved = new JSONObject(server.requests("driver/profile").get(0));
        assertEquals("Ana Maria Lima", saved.getString("name"));
        assertEquals("ana@example.com", saved.getString("email"));
        // OK closes the dialog shown after the save before the next dialog is opened.
        dialogButton("OK").performClick();

        // The photo's access dialog: "Open settings" opens the app's page in the system settings.
        model.avatarButton.view.performClick();
        dialogButton("Open settings").performClick();
        // The started intent must carry the system action for the app's details page in the
        // settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(profile).getNextStartedActivity().getAction());

        // Leaving with unsaved changes asks first; staying keeps the screen.
        ((EditText) model.emailField.view).setText("ana@example.org");
        model.navigationButton.view.performClick();
        dialogButton("Cancel").performClick();
        // Sign-out is reached from the settings that are still open, which shows that Cancel kept
        // them.
        model.logoutButton.view.performClick();
        // This choice sets allDevices in the request body checked below.
        dialogButton("Sign out on all devices").performClick();
        // Done when the request is recorded and the profile has dropped its settings panel.
        await(() -> !server.requests("driver/logout").isEmpty() && profile.accountSettings == null);
        // Compared as a string, so key order and the absence of spaces matter too.
        assertEquals("{\"allDevices\":true,\"clearData\":false}", server.requests("driver/logout").get(0));
        // Back on the profile, its settings button is visible again.
        assertEquals(View.VISIBLE, profile.accountSettingsButton.getVisibility());
    }

    @Test
    public void creditRowOpensTheWalletWithItsLabelsAndSectionsAndPayout() throws Exception {
        // The wallet's own stubs: a balance, one payout entry, no trips and one top-up of 1000,
        // which is later shown as +10.00 EUR (1000 / 100).
        server.put("wallet/balance", "{\"amount\":1250,\"currency\":\"EUR\"}")
                .put("wallet/account", "{\"entries\":[{\"id\":\"p1\",\"kind\":\"PAYOUT\"}]}")
                .put("trips/history", "[]").put("wallet/transactions", "[{\"kind\":\"TOP_UP\",\"amount\":1000,\"currency\":\"EUR\",\"time\":1700000000000}]");
        // Row 2 of the side menu is the credit row, which opens the wallet.
        DriverCreditInfoActivity wallet = openRow(2, DriverCreditInfoActivity.class);
        // Both the list and the balance text load from the server, so the test waits for both.
        await(() -> wallet.itemList.getChildCount() > 0 && wallet.creditText.length() > 0);
        assertEquals("Wallet", text(wallet.contentView));
        assertEquals("Top up", text(wallet.topUpButton));
        assertEquals("Transfer", text(wallet.transferButton));
        // The list shows payment methods, then the payout entry with its New badge, then the
        // history.
        assertEquals("Payment methods", text(wallet.itemList.getChildAt(0)));
        assertEquals("Payout · New", text(wallet.itemList.getChildAt(1)));
        assertEquals("Transaction history", text(wallet.itemList.getChildAt(2)));

        wallet.itemList.getChildAt(1).performClick();
        // Runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent payout = shadowOf(wallet).getNextStartedActivity();
        assertEquals(DriverPayoutDocumentsActivity.class.getName(), payout.getComponent().getClassName());
        DriverPayoutDocumentsActivity documents = Robolectric.buildActivity(DriverPayoutDocumentsActivity.class, payout).setup().get();
        assertEquals("Payout documents", text(documents.findViewById(R.id.documents_title)));
        // Seen, the payout's badge goes, and stays gone in the wallet opened again.
        assertEquals("Payout", text(wallet.itemList.getChildAt(1)));
        // A fresh wallet opened from the side menu also shows no badge, so the seen state outlives
        // the first wallet instance.
        DriverCreditInfoActivity again = openRow(2, DriverCreditInfoActivity.class);
        await(() -> again.itemList.getChildCount() > 0);
        assertEquals("Payout", text(again.itemList.getChildAt(1)));

        // Stubbed before the click so that the cards page finds the card when it loads.
        server.put("wallet/cards", "[{\"id\":\"c1\",\"number\":\"**** 1111\",\"expiry\":\"01/29\"}]");
        wallet.itemList.getChildAt(0).performClick();
        // The payment methods page is another instance of the wallet activity, built from the
        // intent that row 0 started.
        DriverCreditInfoActivity cards = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        await(() -> cards.cards.list.getChildCount() > 0);
        assertEquals("Add card", text(cards.cards.addButton));
        // Each card row is a LinearLayout whose second child is its delete button.
        assertEquals("Delete", text(((LinearLayout) cards.cards.list.getChildAt(0)).getChildAt(1)));
        cards.backButton.performClick();
        // Back ends the cards page; the wallet is used again for the history row.
        assertTrue(cards.isFinishing());

        wallet.itemList.getChildAt(2).performClick();
        DriverCreditInfoActivity history = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The trip list gets children although trips/history is empty; its row at index 1 is the
        // stubbed transaction.
        await(() -> history.tripList.getChildCount() > 0);
        // The empty trip history shows its empty text.
        assertEquals("No trips yet", text(history.emptyText));
        assertEquals("Trip history", text(history.titleText));
        // A transaction's row opens its details.
        history.tripList.getChildAt(1).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, opened).setup().get();
        assertEquals("Top-up +10.00 EUR", text(details.findViewById(R.id.transaction_details_text)));
        // The toolbar is held behind getValue and cast to a platform Toolbar to read its title.
        assertEquals("Transaction details", ((android.widget.Toolbar) details.toolbar.getValue()).getTitle().toString());
    }

    @Test
    public void settingsRowListsTheDriversSettings() throws Exception {
        // This profile has two emergency numbers as a list and two channels, with only c2
        // selected.
        server.put("driver/profile", "{\"sosContact\":[\"+27 82 111 0001\",\"+27 82 111 0002\"],\"channels\":[{\"id\":\"c1\",\"name\":\"Airport\"},"
                + "{\"id\":\"c2\",\"name\":\"City\"}],\"selectedChannels\":[\"c2\"]}");
        ListPageActivity settings = openRow(4, ListPageActivity.class);
        await(() -> settings.rows.getChildCount() > 0);
        // The channels row names just the selected channel; label and value are separated by two
        // spaces.
        assertEquals("Channels  City", text(settings.rows.getChildAt(0)));
        // The two emergency numbers are joined with a comma and a space.
        assertEquals("Emergency contact  +27 82 111 0001, +27 82 111 0002", text(settings.rows.getChildAt(1)));
        settings.rows.getChildAt(0).performClick();
        // The channels row opens the channel selection page.
        assertEquals(DriverSelectChannelsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreensJobChannelsOpenTheirSelection() throws Exception {
        // Only the Airport channel starts selected, and that is what mainShowingAirport waits for.
        server.put("driver/profile", "{\"name\":\"Ana Lima\",\"channels\":[{\"id\":\"c1\",\"name\":\"Airport\"},"
                + "{\"id\":\"c2\",\"name\":\"City\"}],\"selectedChannels\":[\"c1\"]}");
        DriverMainActivity main = mainShowingAirport();
        TextView channels = main.findViewById(R.id.main_channels);
        channels.performClick();
        // The channels line starts the selection page for a result.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        DriverSelectChannelsActivity page = Robolectric.buildActivity(DriverSelectChannelsActivity.class, opened).setup().get();
        // The channel toggles share the save button's parent, so the test reads that parent's
        // children.
        LinearLayout root = (LinearLayout) page.findViewById(R.id.channels_button).getParent();
        // Waits until the parent has more than five children before it reads the toggle at index
        // 3.
        await(() -> root.getChildCount() > 5);
        android.widget.CompoundButton city = (android.widget.CompoundButton) root.getChildAt(3);
        assertEquals("City", text(city));
        // Adds City to the Airport channel that is already selected.
        city.performClick();
        page.findViewById(R.id.channels_button).performClick();
        // Saving finishes the page, and the test waits for that before it reads the request.
        await(page::isFinishing);
        // The saved body keeps c1 and adds c2 after it, compared as an exact string.
        assertEquals("{\"selectedChannels\":[\"c1\",\"c2\"]}", server.requests("driver/channels").get(0));
    }

    @Test
    public void aWalletEntryOfAKindThisVersionDoesNotKnowLeavesThePayoutListed() throws Exception {
        // An entry of kind BONUS is listed before the payout entry.
        server.put("wallet/balance", "{\"amount\":1250,\"currency\":\"EUR\"}")
                .put("wallet/account", "{\"entries\":[{\"id\":\"b1\",\"kind\":\"BONUS\"},{\"id\":\"p1\",\"kind\":\"PAYOUT\"}]}")
                .put("trips/history", "[]").put("wallet/transactions", "[]");
        DriverCreditInfoActivity wallet = openRow(2, DriverCreditInfoActivity.class);
        // Waits for at least three rows so that the payout row has been added.
        await(() -> wallet.itemList.getChildCount() > 2);
        // The payout stays at index 1 with its New badge, as when it is the only entry, so the
        // BONUS entry takes no row ahead of it.
        assertEquals("Payout · New", text(wallet.itemList.getChildAt(1)));
    }

    @Test
    public void aChannelsPageWhoseProfileCannotBeReadSavesNoEmptySelection() throws Exception {
        // A readable profile comes first so that the main screen can show its channel line.
        server.put("driver/profile", "{\"name\":\"Ana Lima\",\"channels\":[{\"id\":\"c1\",\"name\":\"Airport\"}],\"selectedChannels\":[\"c1\"]}");
        DriverMainActivity main = mainShowingAirport();
        TextView channels = main.findViewById(R.id.main_channels);
        // Replaced after the main screen has loaded, so the selection page's own profile request
        // gets a body that is not JSON.
        server.put("driver/profile", "Service unavailable");
        com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap(channels);
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        DriverSelectChannelsActivity page = Robolectric.buildActivity(DriverSelectChannelsActivity.class, opened).setup().get();
        // The page reports the failed load in a toast.
        await(() -> "The profile could not be loaded.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap(page.findViewById(R.id.channels_button));
        // Real time passes and queued work runs, which gives any save started by the tap time to
        // reach the stub.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // No channels request was recorded, so the failed load did not lead to saving an empty
        // selection.
        assertTrue(server.requests("driver/channels").isEmpty());
    }

    @Test
    public void feedbackRowCallsSupportAndSendsTheMessage() throws Exception {
        // Row 5 opens the contact page.
        GetInTouchActivity page = openRow(5, GetInTouchActivity.class);
        // Waits for the call button, whose number comes from the profile's supportPhone.
        await(() -> page.callButton.getVisibility() == View.VISIBLE);
        page.callButton.performClick();
        // The call intent's data is a tel URI with that number.
        assertEquals("tel:+420111222", shadowOf(page).getNextStartedActivity().getData().toString());
        page.message.setText("Card reader broken");
        page.sendButton.performClick();
        // The result text is filled once the server has answered the send.
        await(() -> page.result.length() > 0);
        // The message is posted as JSON with a single message field.
        assertEquals("{\"message\":\"Card reader broken\"}", server.requests("driver/feedback").get(0));
        assertEquals("Thank you, your message was sent.", text(page.result));
    }
}
