/*
 * Drives the wallet's top-up end to end under Robolectric. The launcher's main screen gets a
 * balance below the minimum, its dialog opens the wallet, and Top up leads through a method list
 * or account setup to the amount screen, the confirm page, and then a status page or a hand-off to
 * another payer. Started activities do not run by themselves: each step reads the intent the
 * previous activity started with next and builds that activity from it, so the steps have to run
 * in order. The static helpers next, topUpFromTheLauncher, confirmPage and find are shared with
 * the payment-pages test. A stub server made for each test answers by path and records request
 * bodies for the assertions.
 */
package app.driver;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.host.HostActivity;
import app.widgets.InputField;
import app.widgets.TextLabel;

import appserver.AppServerStub;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.driver.view.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import forms.AccountDetailsForm;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import wallet.TopupViewState;

import widgets.ViewWidget;

/** The wallet's top-up from the launcher: the low-balance dialog opens the wallet, its Top up the steps. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpJobsTest {
    /**
     * A new stub for each test; start gives it the wallet/account reply used by every flow.
     */
    private AppServerStub server;

    @Before
    public void start() throws Exception {
        server = AppServerStub.startForApp();
        server.put("wallet/account", "{\"transferAction\":false}");
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Waits until the activity has recorded a started intent and returns it, using the one-element
     * array so the lambda can keep the intent it found. Robolectric's getNextStartedActivity
     * removes the intent it returns, so each call yields a later start, and an intent a test has
     * already read by itself is not seen again by next.
     */
    static Intent next(Activity activity) throws InterruptedException {
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return opened[0];
    }

    /** The launcher's main screen for a driver with a low balance; the dialog's button opens the wallet, whose Top up is tapped. */
    static DriverCreditInfoActivity topUpFromTheLauncher(AppServerStub server, String options, String accounts) throws Exception {
        // Balance 50 below minBalance 100 gives the low-balance driver named in the javadoc;
        // options and accounts are then set from the caller's JSON.
        server.put("driver/profile", "{\"userId\":\"d1\",\"balance\":50,\"minBalance\":100}");
        server.put("wallet/topup/options", options);
        server.put("wallet/accounts", accounts);
        Context context = RuntimeEnvironment.getApplication();
        // Reports this package as already ignoring battery optimizations before the main screen is
        // built.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(context.getPackageName(), true);
        // The main screen is built from the package's launch intent, as the launcher starts it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, launch).setup().get();
        // The dialog may appear only after setup returns, so the test waits for it before tapping
        // its positive button.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button makes the main screen start the wallet, read here from its next
        // started intent.
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class, next(main)).setup().get();
        // Returned with Top up already tapped; callers read what the wallet starts next with
        // next(wallet).
        tap(wallet.topUpButton);
        return wallet;
    }

    /** The amount typed on the amount screen and Continue tapped: the confirm page. */
    static HostActivity confirmPage(TopUpActivity screen, String amount) throws Exception {
        // The amount screen's hosted object keeps its views in a TopupViewState; the cast relies
        // on that state type.
        TopupViewState views = (TopupViewState) screen.hosted.state;
        views.amountInput.setText(amount);
        // Continue stays disabled until the typed text is accepted, so the tap waits for it to be
        // enabled.
        await(() -> views.continueButton.isEnabled());
        tap(views.continueButton);
        // The confirm page is a HostActivity built from the intent the amount screen starts.
        return Robolectric.buildActivity(HostActivity.class, next(screen)).setup().get();
    }

    /**
     * Depth-first search from view, itself before its children and children in order; returns the
     * first view of the given type whose text equals text, or the first of that type when text is
     * null, and null when nothing matches. A non-null text casts the view to TextView, so it suits
     * only TextView types such as Button.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        // The loop condition also stops at views that are not groups, which have no children to
        // visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void withSeveralMethodsTheMethodListShowsAndAPickOpensItsAmountScreen() throws Exception {
        // Two active methods, so the wallet opens the method list and not an amount screen.
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server,
                "{\"key\":\"k1\",\"accounts\":[{\"id\":7,\"type\":\"BY_PIX\"},{\"id\":8,\"type\":\"BY_CARD\"}]}",
                "[{\"id\":7,\"type\":\"BY_PIX\",\"status\":\"ACTIVE\"},{\"id\":8,\"type\":\"BY_CARD\",\"status\":\"ACTIVE\"}]");
        Intent opened = next(wallet);
        assertEquals(SelectTopUpMethodActivity.class.getName(), opened.getComponent().getClassName());
        SelectTopUpMethodActivity methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, opened).setup().get();
        View list = methods.findViewById(android.R.id.content);
        assertTrue(find(list, Button.class, "PIX") != null);
        tap(find(list, Button.class, "Card"));
        // Picking closes the list; the amount screen is then started from the wallet, not from the
        // list.
        assertTrue(methods.isFinishing());

        Intent amount = next(wallet);
        assertEquals(TopUpActivity.class.getName(), amount.getComponent().getClassName());
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, amount).setup().get();
        // The amount screen names the picked method in words.
        assertEquals("By card", ((TopupViewState) screen.hosted.state).methodText.getText().toString());
    }

    @Test
    public void aNewCardMustBeCompleteBeforeTheTopUpGoesOn() throws Exception {
        // A card account still ACCEPTED_PENDING, so the wallet opens the add-card page first.
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"accounts\":[{\"id\":7,\"type\":\"BY_CARD\"}]}",
                "[{\"id\":7,\"type\":\"BY_CARD\",\"status\":\"ACCEPTED_PENDING\"}]");
        Intent opened = next(wallet);
        assertEquals(AddCreditCardActivity.class.getName(), opened.getComponent().getClassName());
        AddCreditCardActivity card = Robolectric.buildActivity(AddCreditCardActivity.class, opened).setup().get();

        // The device lists no back camera: the scan says so.
        tap(card.findViewById(R.id.cardform_scan));
        assertEquals("No camera to scan the card with", ((TextLabel) card.errorLabel.getValue()).getText().toString());

        InputField number = (InputField) card.cardNumberInput.getValue();
        // Four digits is an incomplete number: submit leaves the page open and the wallet starts
        // nothing.
        number.setText("4111");
        tap(card.findViewById(R.id.cardform_submit));
        assertEquals(false, card.isFinishing());
        assertNull(shadowOf(wallet).getNextStartedActivity());

        // The full number is read as a Visa number, named in the type field and after two spaces
        // at the end of the grouped preview.
        number.setText("4111111111111111");
        // The type list and the preview name the card type in words.
        assertEquals("Visa", ((app.controls.DropdownField) card.cardTypeField.getValue()).getSelectedItem());
        assertEquals("4111 1111 1111 1111  Visa", ((TextView) card.cardPreview.getValue()).getText().toString());
        ((InputField) card.cvvInput.getValue()).setText("123");
        ((InputField) card.holderNameInput.getValue()).setText("Ana Lima");
        tap(card.findViewById(R.id.cardform_submit));
        await(card::isFinishing);
        // The page sends type, number, cvv and holder to the account's own path, wallet/accounts/7
        // for account id 7.
        JSONObject sent = new JSONObject(server.requests("wallet/accounts/7").get(0));
        assertEquals("BY_CARD 4111111111111111 123 Ana Lima", sent.get("type") + " " + sent.get("number") + " " + sent.get("cvv") + " " + sent.get("holder"));
        // The server now lists the card as the account's (its least in KWD): the amount screen goes on with it.
        server.put("wallet/topup/cards", "[{\"id\":7,\"number\":\"**** 1111\",\"minAmount\":100,\"currency\":\"KWD\"}]");
        // Once the card is saved, the wallet starts the amount screen.
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
        TopupViewState views = (TopupViewState) screen.hosted.state;
        views.amountInput.setText("2.00");
        await(() -> views.continueButton.isEnabled());
        // The card button shows the masked number from the card list after "* "; 2.00 was accepted
        // against that card's minAmount of 100.
        assertEquals("* **** 1111", views.methodButton.getText().toString());
    }

    @Test
    public void aPaidTopUpIsMadeForTheDriverAndTheWalletShowsTheNewCredit() throws Exception {
        // Balance 300 is shown as 3.00 BRL: amounts in replies are hundredths, 300 / 100 = 3.00.
        server.put("wallet/balance", "{\"amount\":300,\"currency\":\"BRL\"}");
        // Card 7 carries a minAmount and a currency, card 8 neither; the screen starts on card 7,
        // which is listed first.
        server.put("wallet/topup/cards", "[{\"id\":7,\"number\":\"**** 4242\",\"minAmount\":100,\"currency\":\"BRL\"},{\"id\":8,\"number\":\"**** 1881\"}]");
        server.put("wallet/topup/limit", "{\"maxAmount\":5000,\"currency\":\"BRL\"}");
        server.put("wallet/fee", "{\"fee\":{\"amount\":5,\"currency\":\"BRL\"}}");
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"BR\",\"accounts\":[{\"id\":7,\"type\":\"BY_CARD\"},{\"id\":8,\"type\":\"BY_CARD\"}]}",
                "[{\"id\":7,\"type\":\"BY_CARD\",\"status\":\"ACTIVE\"},{\"id\":8,\"type\":\"BY_CARD\",\"status\":\"ACTIVE\"}]");
        await(() -> wallet.creditText.getText().toString().equals("3.00 BRL"));
        SelectTopUpMethodActivity methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next(wallet)).setup().get();
        tap(find(methods.findViewById(android.R.id.content), Button.class, "Card"));
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
        TopupViewState views = (TopupViewState) screen.hosted.state;
        await(() -> views.methodButton.getText().toString().equals("* **** 4242"));
        // Changing the card lists the cards; the one picked is the card to pay with.
        tap(views.methodButton);
        // The card list is a HostActivity read straight from the amount screen's started intents.
        HostActivity cards = Robolectric.buildActivity(HostActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(find(cards.findViewById(android.R.id.content), TextView.class, "Choose a card") != null);
        tap(find(cards.findViewById(android.R.id.content), Button.class, "**** 1881"));
        assertTrue(cards.isFinishing());
        // Picking card 8 closes the list, and the amount screen's card button follows the pick.
        assertEquals("* **** 1881", views.methodButton.getText().toString());
        views.amountInput.setText("2.00");
        await(() -> views.continueButton.isEnabled());
        tap(views.continueButton);
        HostActivity confirm = Robolectric.buildActivity(HostActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();

        // Replies for the pay step are set only once the confirm page is open; balance 500 makes
        // the wallet show 5.00 BRL after the PAID answer.
        server.put("wallet/create", "{\"success\":true,\"walletId\":\"w1\"}");
        server.put("wallet/topup", "{\"status\":\"PAID\",\"orderId\":\"o1\"}");
        server.put("wallet/balance", "{\"amount\":500,\"currency\":\"BRL\"}");
        tap(find(confirm.findViewById(android.R.id.content), Button.class, null));
        await(() -> wallet.creditText.getText().toString().equals("5.00 BRL"));
        // wallet/create is asked with only the userId from the profile reply.
        assertEquals("{\"userId\":\"d1\"}", server.requests("wallet/create").get(0));
        assertEquals("5.00 BRL", wallet.creditText.getText().toString());

        // The payment status page shows the paid top-up.
        Intent status = next(wallet);
        assertEquals(DriverPaymentStatusActivity.class.getName(), status.getComponent().getClassName());
        DriverPaymentStatusActivity page = Robolectric.buildActivity(DriverPaymentStatusActivity.class, status).setup().get();
        assertEquals("Payment complete", ((TextView) ((ViewWidget) page.statusTitle.getValue()).widgetView).getText().toString());
        assertEquals("2.00 BRL", ((TextView) ((ViewWidget) page.amountView.getValue()).widgetView).getText().toString());
        assertEquals("Order o1", ((TextView) ((ViewWidget) page.detailsView.getValue()).widgetView).getText().toString());
        assertEquals("Close", ((TextView) ((ViewWidget) page.closeButton.getValue()).widgetView).getText().toString());
        // Its retry ("Top up again") closes it and the top-up starts again.
        TextView retry = (TextView) ((ViewWidget) page.retryButton.getValue()).widgetView;
        assertEquals("Top up again", retry.getText().toString());
        tap(retry);
        assertTrue(page.isFinishing());
        // The new top-up goes through the method list again, started from the wallet.
        assertEquals(SelectTopUpMethodActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    @Test
    public void nativePayIsAskedAndLeavesTheTopUpUnpaid() throws Exception {
        // Limits for account id 9 live at a path built from the method type and the account id.
        server.put("wallet/topup/BY_NATIVE_APPLE_PAY/9/limits", "{\"amount\":100,\"currency\":\"BRL\"}");
        server.put("wallet/fee", "{}");
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"BR\",\"accounts\":[{\"id\":9,\"type\":\"BY_NATIVE_APPLE_PAY\"}]}",
                "[{\"id\":9,\"type\":\"BY_NATIVE_APPLE_PAY\",\"status\":\"ACTIVE\"}]");
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
        HostActivity confirm = confirmPage(screen, "2.00");
        // The method line names the method.
        await(() -> find(confirm.findViewById(android.R.id.content), TextView.class, "Apple Pay") != null);
        assertTrue(find(confirm.findViewById(android.R.id.content), TextView.class, "Apple Pay") != null);

        server.put("wallet/create", "{\"success\":true,\"walletId\":\"w1\"}");
        server.put("wallet/topup", "{\"status\":\"AUTHORIZED\",\"orderId\":\"o2\"}");
        // The payment-methods reply lists apple_pay for the native pay step.
        server.put("payments/methods", "[\"apple_pay\"]");
        Button pay = find(confirm.findViewById(android.R.id.content), Button.class, null);
        tap(pay);
        // The phone's native pay is asked to pay the order and answers unpaid: the confirm stays, ready again, with no error.
        await(() -> nativepay.NativePayClient.asked.contains("o2") && pay.isEnabled());
        assertTrue(nativepay.NativePayClient.asked.contains("o2"));
        assertEquals(false, confirm.isFinishing());
        assertNull(find(confirm.findViewById(android.R.id.content), TextView.class, confirm.getString(R.string.wallet_top_up_error)));
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void anAmountInFrancsIsReadAsTypedAndItsLeastApplies() throws Exception {
        // A limit of 50000 is shown as 500.00 RWF in the error, using the same hundredths: 50000 /
        // 100 = 500.00.
        server.put("wallet/topup/BY_MTN/8/limits", "{\"amount\":50000,\"currency\":\"RWF\"}");
        server.put("wallet/fee", "{}");
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"RW\",\"accounts\":[{\"id\":8,\"type\":\"BY_MTN\"}]}",
                "[{\"id\":8,\"type\":\"BY_MTN\",\"status\":\"ACTIVE\"}]");
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
        TopupViewState views = (TopupViewState) screen.hosted.state;
        // Below the least of 500 RWF ("500.00 RWF"), once it has come: refused. Text that is no amount greys Continue, which takes no tap.
        await(() -> ((WalletTopupPresenter) screen.hosted).minAmount != null);
        // 4 is a valid amount, so Continue enables, but it is below 500 and the tap sets a field
        // error instead of opening the confirm page.
        views.amountInput.setText("4");
        await(() -> views.continueButton.isEnabled());
        tap(views.continueButton);
        assertEquals("The least you can top up is 500.00 RWF", String.valueOf(views.amountInput.getError()));
        // 12.345 has three decimal places; the wait for Continue to be disabled comes first, so
        // the tap that follows hits the greyed button.
        views.amountInput.setText("12.345");
        await(() -> !views.continueButton.isEnabled());
        tap(views.continueButton);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // 5000 typed is taken as 5000 francs and shown on the confirm page as 5000.00 RWF.
        views.amountInput.setText("5000");
        await(() -> views.continueButton.isEnabled());
        tap(views.continueButton);
        HostActivity confirm = Robolectric.buildActivity(HostActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        await(() -> find(confirm.findViewById(android.R.id.content), TextView.class, "5000.00 RWF") != null);
        assertTrue(find(confirm.findViewById(android.R.id.content), TextView.class, "5000.00 RWF") != null);
        // The app's crash_log preferences must not have crashed set, so the flow ran without a
        // recorded crash.
        assertEquals(false, RuntimeEnvironment.getApplication().getSharedPreferences("crash_log", 0).getBoolean("crashed", false));
    }

    @Test
    public void thePixAccountPageSendsTheKeyAndTheTopUpGoesOn() throws Exception {
        // A BY_PIX account still ACCEPTED_PENDING, so the wallet opens the account details page
        // first.
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"accounts\":[{\"id\":7,\"type\":\"BY_PIX\"}]}",
                "[{\"id\":7,\"type\":\"BY_PIX\",\"status\":\"ACCEPTED_PENDING\"}]");
        PixDetailsActivity page = Robolectric.buildActivity(PixDetailsActivity.class, next(wallet)).setup().get();
        ((EditText) page.input.getValue()).setText("ana@example.com");
        tap((Button) page.generateButton.getValue());
        await(page::isFinishing);
        // The typed key is sent with the method type to the account's own path, wallet/accounts/7.
        assertEquals("{\"key\":\"ana@example.com\",\"type\":\"BY_PIX\"}", server.requests("wallet/accounts/7").get(0));
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
        TopupViewState views = (TopupViewState) screen.hosted.state;
        assertEquals("Top up by PIX", views.methodText.getText().toString());
        // With no account line set yet, the method button asks for one.
        assertEquals("Select a payment account", views.methodButton.getText().toString());
    }

    @Test
    public void theMtnAccountPageSendsItsFormAndTheTopUpGoesOn() throws Exception {
        // An empty accounts list: the BY_MTN method has no account yet, so the wallet opens the
        // account details page.
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"accounts\":[{\"id\":8,\"type\":\"BY_MTN\"}]}", "[]");
        Intent opened = next(wallet);
        assertEquals(PaymentAccountDetailsActivity.class.getName(), opened.getComponent().getClassName());
        PaymentAccountDetailsActivity page = Robolectric.buildActivity(PaymentAccountDetailsActivity.class, opened).setup().get();
        assertEquals("Account to top up by MTN Mobile Money", ((TextView) ((widgets.TextWidget) page.titleText.getValue()).widgetView).getText().toString());
        AccountDetailsForm form = (AccountDetailsForm) page.accountDetailsForm.getValue();
        ((EditText) form.firstField).setText("Ana Lima");
        ((EditText) form.secondField).setText("+233 20 000 0000");
        ((EditText) form.thirdField).setText("77");
        tap(page.findViewById(R.id.payment_account_details_button));
        await(page::isFinishing);
        // The form's three fields are sent as name, phone and number with the method type, to the
        // path of account id 8.
        assertEquals("{\"name\":\"Ana Lima\",\"phone\":\"+233 20 000 0000\",\"number\":\"77\",\"type\":\"BY_MTN\"}",
                server.requests("wallet/accounts/8").get(0));
        // Once the account is saved the wallet goes on to the amount screen.
        assertEquals(TopUpActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    @Test
    public void walletMethodsBesideTheCardAreListedAndAnMpesaTopUpIsPaid() throws Exception {
        server.put("wallet/balance", "{\"amount\":300,\"currency\":\"KES\"}");
        server.put("wallet/fee", "{}");
        // Replies for account id 1: its limit, and the account line shown on the method button.
        server.put("wallet/topup/BY_MPESA/1/limits", "{\"amount\":500,\"currency\":\"KES\"}");
        server.put("wallet/topup/BY_MPESA/1/account", "{\"accountId\":\"254712345678\",\"label\":\"M-Pesa 0712 345 678\"}");
        // Five methods are offered but only three have accounts; the list still shows the methods
        // without accounts.
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"KE\",\"accounts\":[{\"id\":1,\"type\":\"BY_MPESA\"},"
                + "{\"id\":2,\"type\":\"BY_GOPAY\"},{\"id\":3,\"type\":\"BY_DANA_E_WALLET\"},{\"id\":4,\"type\":\"BY_ZAIN_CASH\"},{\"id\":5,\"type\":\"BY_CARD\"}]}",
                "[{\"id\":1,\"type\":\"BY_MPESA\",\"status\":\"ACTIVE\"},{\"id\":2,\"type\":\"BY_GOPAY\",\"status\":\"ACTIVE\"},{\"id\":5,\"type\":\"BY_CARD\",\"status\":\"ACTIVE\"}]");
        SelectTopUpMethodActivity methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next(wallet)).setup().get();
        View list = methods.findViewById(android.R.id.content);
        for (String name : new String[] {"GoPay", "DANA", "Zain Cash", "Card"}) {
            assertTrue(name, find(list, Button.class, name) != null);
        }
        tap(find(list, Button.class, "M-Pesa"));
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
        TopupViewState views = (TopupViewState) screen.hosted.state;
        assertEquals("Top up by M-Pesa", views.methodText.getText().toString());
        // M-Pesa's own account line and least apply.
        await(() -> views.methodButton.getText().toString().equals("M-Pesa 0712 345 678"));
        assertEquals("M-Pesa 0712 345 678", views.methodButton.getText().toString());
        // The limit of 500 KES is read as 5.00 KES, so 4.99 is refused.
        await(() -> ((WalletTopupPresenter) screen.hosted).minAmount != null);
        views.amountInput.setText("4.99");
        await(() -> views.continueButton.isEnabled());
        tap(views.continueButton);
        assertEquals("The least you can top up is 5.00 KES", String.valueOf(views.amountInput.getError()));
        // confirmPage types 7.50 over the refused 4.99 and taps Continue again.
        HostActivity confirm = confirmPage(screen, "7.50");
        server.put("wallet/create", "{\"success\":true,\"walletId\":\"w1\"}");
        server.put("wallet/topup", "{\"status\":\"PAID\",\"orderId\":\"o3\"}");
        tap(find(confirm.findViewById(android.R.id.content), Button.class, null));
        DriverPaymentStatusActivity page = Robolectric.buildActivity(DriverPaymentStatusActivity.class, next(wallet)).setup().get();
        assertEquals("Payment complete", ((TextView) ((ViewWidget) page.statusTitle.getValue()).widgetView).getText().toString());
        assertEquals("7.50 KES", ((TextView) ((ViewWidget) page.amountView.getValue()).widgetView).getText().toString());
        // The top-up request names the method type that was picked.
        assertTrue(server.requests("wallet/topup").get(0).contains("\"method\":\"BY_MPESA\""));
    }

    @Test
    public void aGoPayTopUpShowsTheAnswersPageAndOpensIt() throws Exception {
        server.put("wallet/fee", "{}");
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"ID\",\"accounts\":[{\"id\":2,\"type\":\"BY_GOPAY\"}]}",
                "[{\"id\":2,\"type\":\"BY_GOPAY\",\"status\":\"ACTIVE\"}]");
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
        // An amount typed without decimals is accepted as well.
        HostActivity confirm = confirmPage(screen, "20");
        server.put("wallet/create", "{\"success\":true,\"walletId\":\"w1\"}");
        // An AUTHORIZED answer carrying a url: the confirm page shows that url in an appcompat
        // AlertDialog.
        server.put("wallet/topup", "{\"status\":\"AUTHORIZED\",\"orderId\":\"o4\",\"url\":\"https://pay.example/gopay/o4\"}");
        tap(find(confirm.findViewById(android.R.id.content), Button.class, null));
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("https://pay.example/gopay/o4", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts an intent holding, under EXTRA_INTENT, an ACTION_VIEW intent
        // for the url.
        Intent page = next(confirm).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW + " https://pay.example/gopay/o4", page.getAction() + " " + page.getData());
    }
}
