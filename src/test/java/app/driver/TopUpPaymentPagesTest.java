/*
 * Drives top-ups whose server answer leaves the payment open, through the page that answer opens:
 * a bank check in a web view, a pay-by-code page, and a mobile-money page. Each test starts from
 * the launcher with topUpFromTheLauncher and reaches the amount and confirm screens through the
 * shared helpers. It sets the wallet/topup reply before the confirm tap, then builds the next page
 * from the intent that next reads. The stub server in the field is made before each test and
 * closed after it, and tests change its replies mid-flow to move a payment from processing to
 * paid. The MTN helper keeps its wallet and amount screen in fields so its tests can still reach
 * them after it returns.
 */
package app.driver;

import static app.driver.WalletTopUpJobsTest.confirmPage;
import static app.driver.WalletTopUpJobsTest.find;
import static app.driver.WalletTopUpJobsTest.next;
import static app.driver.WalletTopUpJobsTest.topUpFromTheLauncher;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import app.host.HostActivity;

import appserver.AppServerStub;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.driver.view.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import widgets.ViewWidget;

/** The pages a top-up opens when the server answers that the payment needs the driver: card check, pay by code, mobile money. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPaymentPagesTest {
    /**
     * A new stub is started by start for each test and closed by stop, so replies and recorded
     * requests are set up afresh for every test.
     */
    private AppServerStub server;

    @Before
    public void start() throws Exception {
        server = AppServerStub.startForApp();
        // Replies every flow here needs before a payment page; the walletId w1 from wallet/create
        // comes back later as the walletId in the code-payment request.
        server.put("wallet/account", "{\"transferAction\":false}").put("wallet/fee", "{}").put("wallet/create", "{\"success\":true,\"walletId\":\"w1\"}");
    }

    @After
    public void stop() {
        server.close();
    }

    /** The amount screen of the only method offered. */
    private static TopUpActivity amountScreen(DriverCreditInfoActivity wallet) throws Exception {
        // Built from the intent the wallet starts next; used directly when the wallet goes
        // straight to the amount screen, and by pick once a method is chosen.
        return Robolectric.buildActivity(TopUpActivity.class, next(wallet)).setup().get();
    }

    private static Button confirmButton(HostActivity confirm) {
        // With null text, find returns the first Button in a depth-first walk of the content view,
        // so the confirm button has to be the first Button there.
        return find(confirm.findViewById(android.R.id.content), Button.class, null);
    }

    /** The payment status page the wallet opens for a paid top-up, by its title and amount. */
    private String statusPage(DriverCreditInfoActivity wallet) throws Exception {
        DriverPaymentStatusActivity page = Robolectric.buildActivity(DriverPaymentStatusActivity.class, next(wallet)).setup().get();
        // Joins title and amount with a space so one assertEquals checks both, giving for example
        // "Payment complete 3.00 IQD".
        return ((TextView) ((ViewWidget) page.statusTitle.getValue()).widgetView).getText() + " "
                + ((TextView) ((ViewWidget) page.amountView.getValue()).widgetView).getText();
    }

    /** The method picked in the wallet's method list: its amount screen. */
    private static TopUpActivity pick(DriverCreditInfoActivity wallet, String method) throws Exception {
        // The method list is the intent the wallet starts after Top up; the tap matches the Button
        // whose text equals method exactly, and the wallet then starts the amount screen.
        SelectTopUpMethodActivity methods = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next(wallet)).setup().get();
        tap(find(methods.findViewById(android.R.id.content), Button.class, method));
        return amountScreen(wallet);
    }

    @Test
    public void theCardCheckShowsTheBanksPageLeftEarlyPaysNothingAndDoneConfirmsThePayment() throws Exception {
        // The card list reply, and the bank page the stub serves at bank/3ds/o5 for the check
        // page's web view to load.
        server.put("wallet/topup/cards", "[{\"id\":7,\"number\":\"**** 4242\"}]");
        server.put("bank/3ds/o5", "<html><body>Your bank's check</body></html>");
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"IQ\",\"accounts\":[{\"id\":7,\"type\":\"BY_CARD\"},{\"id\":9,\"type\":\"BY_ZAIN_CASH\"}]}",
                "[{\"id\":7,\"type\":\"BY_CARD\",\"status\":\"ACTIVE\"},{\"id\":9,\"type\":\"BY_ZAIN_CASH\",\"status\":\"ACTIVE\"}]");
        // A PROCESSING_3DS answer with a redirectUrl on the stub is what makes the confirm tap
        // open the check page in this test.
        server.put("wallet/topup", "{\"status\":\"PROCESSING_3DS\",\"orderId\":\"o5\",\"redirectUrl\":\"" + server.baseUrl() + "bank/3ds/o5\"}");
        TopUpActivity screen = pick(wallet, "Card");
        HostActivity confirm = confirmPage(screen, "2.00");
        tap(confirmButton(confirm));
        Card3DSecureActivity check = Robolectric.buildActivity(Card3DSecureActivity.class, next(confirm)).setup().get();
        // The web view must have loaded exactly the redirectUrl from the top-up answer.
        assertEquals(server.baseUrl() + "bank/3ds/o5", shadowOf((WebView) check.findViewById(R.id.card_3ds_page)).getLastLoadedUrl());
        // Left early: the top-up ends unpaid, with no confirm asked; the wallet's Top up starts another.
        check.onBackPressed();
        // The test waits on the amount screen, then checks that the confirm page is finishing as
        // well.
        await(screen::isFinishing);
        assertTrue(confirm.isFinishing() && screen.isFinishing());
        assertTrue(server.requests("wallet/confirm").isEmpty());

        // Zain Cash goes through the same check.
        server.put("wallet/topup", "{\"status\":\"AUTHORIZED\",\"orderId\":\"o8\",\"redirectUrl\":\"" + server.baseUrl() + "bank/3ds/o8\"}");
        // Set before Done is tapped, so the first confirm request already gets PAID.
        server.put("wallet/confirm", "{\"status\":\"PAID\",\"orderId\":\"o8\"}");
        // Top up is tapped again on the same wallet, so pick reopens the method list for the
        // second method.
        tap(wallet.topUpButton);
        confirm = confirmPage(pick(wallet, "Zain Cash"), "3.00");
        tap(confirmButton(confirm));
        check = Robolectric.buildActivity(Card3DSecureActivity.class, next(confirm)).setup().get();
        assertEquals(server.baseUrl() + "bank/3ds/o8", shadowOf((WebView) check.findViewById(R.id.card_3ds_page)).getLastLoadedUrl());
        Button done = check.findViewById(R.id.card_3ds_done);
        assertEquals("Done", done.getText().toString());
        tap(done);
        await(check::isFinishing);
        // Done sends only the orderId from the top-up answer as the confirm body.
        assertEquals("{\"orderId\":\"o8\"}", server.requests("wallet/confirm").get(0));
        // The status shows the typed 3.00 with IQD for this IQ-region wallet.
        assertEquals("Payment complete 3.00 IQD", statusPage(wallet));
    }

    @Test
    public void payByCodeShowsTheCodeAndAmountAndEndsPaidOnceItsRequestSaysPaid() throws Exception {
        // A single BY_PIX method, so the wallet goes straight to the amount screen and
        // amountScreen is used instead of pick.
        DriverCreditInfoActivity wallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"BR\",\"accounts\":[{\"id\":7,\"type\":\"BY_PIX\"}]}",
                "[{\"id\":7,\"type\":\"BY_PIX\",\"status\":\"ACTIVE\"}]");
        server.put("wallet/topup", "{\"status\":\"AUTHORIZED\",\"orderId\":\"o6\",\"reference\":\"00020126PIX6\"}");
        // PROCESSING at first keeps the page open while it asks about the payment.
        server.put("wallet/pix/payment", "{\"status\":\"PROCESSING\",\"orderId\":\"o6\"}");
        HostActivity confirm = confirmPage(amountScreen(wallet), "2.50");
        tap(confirmButton(confirm));
        PaymentWithCodeActivity page = Robolectric.buildActivity(PaymentWithCodeActivity.class, next(confirm)).setup().get();
        // Title, reference and amount joined with spaces; the reference is shown exactly as the
        // top-up answer gave it.
        assertEquals("Top up by PIX 00020126PIX6 2.50 BRL", ((TextView) page.findViewById(R.id.payment_code_title)).getText() + " "
                + ((TextView) page.findViewById(R.id.payment_code_reference)).getText() + " " + ((TextView) page.findViewById(R.id.payment_code_amount)).getText());
        // Followed while unpaid; paid, the page closes and the top-up ends paid.
        await(() -> server.requests("wallet/pix/payment").size() > 0);
        assertTrue(!page.isFinishing());
        // Only the changed reply lets the page close, so the page must ask again after its first
        // request to see PAID.
        server.put("wallet/pix/payment", "{\"status\":\"PAID\",\"orderId\":\"o6\"}");
        await(page::isFinishing);
        // The typed 2.50 is sent as amount 250, with BRL and the walletId w1 from wallet/create.
        assertEquals("{\"walletId\":\"w1\",\"currency\":\"BRL\",\"amount\":250}", server.requests("wallet/pix/payment").get(0));
        assertEquals("Payment complete 2.50 BRL", statusPage(wallet));
    }

    /** The wallet and the amount screen of the MTN top-up that mobileMoneyPage opens. */
    private DriverCreditInfoActivity mtnWallet;
    /**
     * Set by mobileMoneyPage; the back-press test waits on this screen finishing to know the
     * top-up has ended.
     */
    private TopUpActivity mtnAmountScreen;

    /** From the launcher: an MTN top-up of 4.00 GHS confirmed, its mobile-money page open while the server answers PROCESSING. */
    private ActivityController<FenvibexPaymentActivity> mobileMoneyPage() throws Exception {
        // Region GH with a single BY_MTN account, so the wallet goes straight to the amount
        // screen.
        mtnWallet = topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"GH\",\"accounts\":[{\"id\":8,\"type\":\"BY_MTN\"}]}",
                "[{\"id\":8,\"type\":\"BY_MTN\",\"status\":\"ACTIVE\"}]");
        server.put("wallet/topup", "{\"status\":\"AUTHORIZED\",\"orderId\":\"o7\",\"reference\":\"MTN-77\"}");
        // PROCESSING keeps the mobile-money page open and asking; the tests switch this reply to
        // PAID to end it.
        server.put("wallet/confirm", "{\"status\":\"PROCESSING\",\"orderId\":\"o7\"}");
        mtnAmountScreen = amountScreen(mtnWallet);
        HostActivity confirm = confirmPage(mtnAmountScreen, "4.00");
        tap(confirmButton(confirm));
        // Returns the controller rather than the activity so a test can recreate the page, as when
        // the device is turned.
        return Robolectric.buildActivity(FenvibexPaymentActivity.class, next(confirm)).setup();
    }

    @Test
    public void mobileMoneyShowsWhatToDoAndEndsPaidWhenTheServerSaysPaid() throws Exception {
        ActivityController<FenvibexPaymentActivity> turned = mobileMoneyPage();
        FenvibexPaymentActivity page = turned.get();
        assertEquals("Top up by MTN Mobile Money", ((TextView) page.findViewById(R.id.screen_toolbar)).getText().toString());
        assertEquals("Approve the payment on your phone. Reference: MTN-77. This page closes once it is paid.",
                ((TextView) page.findViewById(R.id.screen_description)).getText().toString());
        // The first confirm request shows the page is following the payment while it is still
        // unpaid.
        await(() -> server.requests("wallet/confirm").size() > 0);
        assertTrue(!page.isFinishing());
        // Turned, the page made again follows the payment.
        page = turned.recreate().get();
        // The reply turns PAID only after recreation, so it is the recreated page's asking that
        // sees it and finishes.
        server.put("wallet/confirm", "{\"status\":\"PAID\",\"orderId\":\"o7\"}");
        await(page::isFinishing);
        // The confirm body carries only the orderId, as with the card check's Done.
        assertEquals("{\"orderId\":\"o7\"}", server.requests("wallet/confirm").get(0));
        assertEquals("Payment complete 4.00 GHS", statusPage(mtnWallet));
    }

    @Test
    public void aTurnedPageAsksAsOneAndNothingMoreOnceLeft() throws Exception {
        ActivityController<FenvibexPaymentActivity> page = mobileMoneyPage();
        await(() -> server.requests("wallet/confirm").size() > 0);
        // Turned: the page made again shows the same, and once left nothing more is asked.
        FenvibexPaymentActivity turned = page.recreate().get();
        assertEquals("Top up by MTN Mobile Money", ((TextView) turned.findViewById(R.id.screen_toolbar)).getText().toString());
        // A second confirm request shows the recreated page has taken up the asking.
        await(() -> server.requests("wallet/confirm").size() > 1);
        turned.onBackPressed();
        // Back on the recreated page ends the top-up, which closes the amount screen.
        await(mtnAmountScreen::isFinishing);
        // The count is taken once the top-up has ended; 2.5 seconds later it must be unchanged, so
        // neither the first page nor the recreated one keeps asking after it is left.
        int asked = server.requests("wallet/confirm").size();
        Thread.sleep(2500);
        assertEquals(asked, server.requests("wallet/confirm").size());
    }
}
