/*
 * Drives the wallet top-up flow end to end against a local AppServerStub. Each server path gets
 * its JSON reply before the screen that needs it loads. The credit info screen then starts the
 * top-up screen, whose views the test reads through its hosted TopupViewState. The test types
 * amounts and follows the next started intent to a HostActivity hosting a WalletTopUpPresenter.
 * Amounts in the stubs and request bodies are hundredths of the currency: minAmount 100 is shown
 * as 1.00 BRL.
 */
package app.driver;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.host.HostActivity;
import app.payment.flow.WalletTopUpPresenter;

import appserver.AppServerStub;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wallet.TopupViewState;

@RunWith(RobolectricTestRunner.class)
public class WalletTopupTest {
    /**
     * A fresh stub for each test, so replies and recorded requests from one test never reach the
     * next.
     */
    private AppServerStub server;

    @Before
    public void start() throws Exception {
        server = AppServerStub.startForApp();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void walletTopUpChecksTheCardMinimumShowsTheFeeAndOpensTheConfirm() throws Exception {
        // Each put sets the reply for one path. A later put on the same path replaces it, as
        // happens with wallet/fee further down.
        server.put("wallet/account", "{}");
        server.put("wallet/topup/cards", "[{\"id\":7,\"number\":\"**** 4242\",\"minAmount\":100,\"currency\":\"BRL\"}]");
        server.put("wallet/balances", "[{\"amount\":300,\"currency\":\"BRL\"}]");
        server.put("wallet/topup/limit", "{\"maxAmount\":5000,\"currency\":\"BRL\"}");
        server.put("wallet/fee", "{\"fee\":{\"amount\":5,\"currency\":\"BRL\"}}");
        DriverCreditInfoActivity wallet = WalletTopUpJobsTest.topUpFromTheLauncher(server, "{\"key\":\"k1\",\"region\":\"BR\",\"accounts\":[{\"id\":7,\"type\":\"BY_CARD\"}]}",
                "[{\"id\":7,\"type\":\"BY_CARD\",\"status\":\"ACTIVE\"}]");
        // A one-element array lets the polling lambda store the started intent, because a lambda
        // may only capture effectively final locals.
        Intent[] opened = new Intent[1];
        // Polls until the credit info screen has started the next activity. The top-up steps run
        // asynchronously, so a single check could find nothing yet.
        await(() -> (opened[0] = shadowOf(wallet).getNextStartedActivity()) != null);

        // The top-up steps found the driver's active card: the amount screen opens for it.
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, opened[0]).setup().get();
        // The amount screen's views are held by the state of the object it hosts, not looked up by
        // id.
        TopupViewState views = (TopupViewState) screen.hosted.state;
        // The card row fills in only after the cards reply arrives, hence the wait before any
        // assertion.
        await(() -> views.methodButton.getText().toString().equals("* **** 4242"));
        assertEquals("By card", views.methodText.getText().toString());
        await(() -> views.amountInput.getHint().toString().equals("From 3.00 BRL"));
        assertEquals("From 3.00 BRL", views.amountInput.getHint().toString());
        assertEquals("Continue", views.continueButton.getText().toString());

        // The amount as the driver writes it. Below the card's minimum, or above the wallet's limit: refused.
        views.amountInput.setText("0.50");
        // Waits until the button is enabled so that the tap below is not ignored.
        await(() -> views.continueButton.isEnabled());
        tap(views.continueButton);
        // 0.50 is under the card's minAmount of 100 hundredths, so the field shows the minimum as
        // 1.00 BRL.
        assertEquals("The least you can top up is 1.00 BRL", String.valueOf(views.amountInput.getError()));
        views.amountInput.setText("60");
        tap(views.continueButton);
        // 60 is over the limit's maxAmount of 5000 hundredths, shown as 50.00 BRL.
        assertEquals("The most you can top up is 50.00 BRL", String.valueOf(views.amountInput.getError()));
        // An emptied field is no amount: Continue greys and takes no tap.
        views.amountInput.setText("");
        await(() -> !views.continueButton.isEnabled());
        tap(views.continueButton);
        // No activity was started, so the tap on the disabled button did nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // The fee reply changes before the next amount is typed, so seeing 0.07 proves that a new
        // fee request was made after the edit.
        server.put("wallet/fee", "{\"fee\":{\"amount\":7,\"currency\":\"BRL\"}}");
        // A comma is read as the point.
        views.amountInput.setText("2,50");
        await(() -> views.feeText.getText().toString().equals("Fee: 0.07 BRL"));
        // Only the latest fee request is checked: "2,50" is read as 2.50 and sent as 250
        // hundredths.
        assertTrue(server.requests("wallet/fee").get(server.requests("wallet/fee").size() - 1).contains("\"amount\":250"));
        tap(views.continueButton);
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), confirm.getComponent().getClassName());
        HostActivity confirmScreen = Robolectric.buildActivity(HostActivity.class, confirm).setup().get();
        WalletTopUpPresenter presenter = (WalletTopUpPresenter) confirmScreen.hosted;
        // The confirm screen received the same 250 that went to the fee request.
        assertEquals(250L, (long) presenter.wallet.amount);

        // Confirmed and paid: the confirm screen closes with success, and so does the amount screen.
        server.put("wallet/create", "{\"success\":true,\"walletId\":\"w1\"}");
        server.put("wallet/topup", "{\"status\":\"PAID\",\"orderId\":\"o1\"}");
        // The confirm screen's button is found by walking its content view instead of by id.
        tap(button(confirmScreen.findViewById(android.R.id.content)));
        // Waits on the amount screen because it closes only after the confirm screen reports
        // success.
        await(() -> screen.isFinishing());
        // The check matches the body text in this exact field order, with the card id as a string.
        assertTrue(server.requests("wallet/topup").get(0).contains("\"amount\":250,\"currency\":\"BRL\",\"cardId\":\"7\""));
        assertEquals(Boolean.TRUE, presenter.topUpSuccess);
        assertTrue(confirmScreen.isFinishing());
    }

    /**
     * Depth-first search that returns the first Button in pre-order: the view itself, then each
     * child in index order. It returns null when the tree has no Button.
     */
    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
