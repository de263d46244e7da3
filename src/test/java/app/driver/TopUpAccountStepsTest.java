/*
 * Tests which screen the wallet's top-up button starts, given the top-up account's type and the
 * status the stub server reports for that account. topUp stubs the top-up options and the account
 * list, builds the wallet and clicks the button; next then waits for the started activity. A
 * pending PIX account leads to the PIX details screen, a pending card to adding a card, and an
 * active PIX account straight to the top-up screen.
 */
package app.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import appserver.AppServerStub;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopUpAccountStepsTest {
    private AppServerStub server;

    @Before
    public void start() throws Exception {
        server = AppServerStub.startForApp();
        // The wallet account response sets transferAction to false for every test.
        server.put("wallet/account", "{\"transferAction\":false}");
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, running queued main-looper work each time, and
     * returns the first started intent, or null if none arrives.
     */
    private static Intent next(DriverCreditInfoActivity wallet) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 1000 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(wallet).getNextStartedActivity();
            Thread.sleep(10);
        }
        return intent;
    }

    private DriverCreditInfoActivity topUp(String type, String accounts) {
        // One top-up account with id 7 of the given type; the type is pasted into the JSON text as
        // it is.
        server.put("wallet/topup/options", "{\"key\":\"k1\",\"accounts\":[{\"id\":7,\"type\":\"" + type + "\"}]}");
        // The accounts list gives account 7 the status that decides the next screen.
        server.put("wallet/accounts", accounts);
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        wallet.topUpButton.performClick();
        return wallet;
    }

    @Test
    public void topUpWithAPixAccountNotSetUpOpensItsOnboarding() throws Exception {
        DriverCreditInfoActivity wallet = topUp("BY_PIX", "[{\"id\":7,\"type\":\"BY_PIX\",\"status\":\"ACCEPTED_PENDING\"}]");
        assertEquals(PixDetailsActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    @Test
    public void topUpByCardWithOnlyAPendingCardOpensTheCardScreen() throws Exception {
        DriverCreditInfoActivity wallet = topUp("BY_CARD", "[{\"id\":7,\"type\":\"BY_CARD\",\"status\":\"ACCEPTED_PENDING\"}]");
        assertEquals(AddCreditCardActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    @Test
    public void topUpWithAnActivePixAccountGoesStraightToTheTopUpScreen() throws Exception {
        DriverCreditInfoActivity wallet = topUp("BY_PIX", "[{\"id\":7,\"type\":\"BY_PIX\",\"status\":\"ACTIVE\"}]");
        assertEquals(TopUpActivity.class.getName(), next(wallet).getComponent().getClassName());
    }
}
