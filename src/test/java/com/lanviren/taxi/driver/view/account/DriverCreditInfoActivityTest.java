/*
 * Robolectric tests of the driver wallet screen against a local app-server stub. Each test
 * registers canned JSON replies by path, builds the activity, and polls the main looper until the
 * stub's replies, answered on other threads, have filled the views. The wallet screen lists
 * sections: payment methods, an optional payout entry, and history. Clicking a section starts an
 * intent, which the tests replay into a second activity to check the screen it opens. The static
 * await helper is also imported by other tests in this package.
 */
package com.lanviren.taxi.driver.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import appserver.AppServerStub;

import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverCreditInfoActivityTest {
    private AppServerStub server;

    @Before
    public void start() throws Exception {
        // A new stub for every test, so replies registered with put in one test never reach
        // another.
        server = AppServerStub.startForApp();
    }

    @After
    public void stop() {
        // Runs in @After, so the stub is closed even when an assertion has failed.
        server.close();
    }

    /** Lets the main looper run until done holds (or 10 s pass): the server stand-in answers on other threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // On timeout the loop just ends without failing, so the caller's next assertion is what
        // reports that the screen never filled.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // Idling runs the tasks that background replies have posted to the main thread; the
            // sleep gives those threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle drains work posted between the final check and the loop's exit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: a touch down and up on the view, which a view that is not enabled or clickable ignores. */
    public static void tap(View view) {
        for (int touch : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, touch, 1f, 1f, 0));
        }
        // Lets any click handling that the view posted run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void walletShowsCreditSectionsAndTransfer() throws Exception {
        // Amounts are in hundredths, as the assertion below shows: 1250 becomes "12.50 EUR".
        server.put("wallet/balance", "{\"amount\":1250,\"currency\":\"EUR\"}");
        server.put("wallet/account", "{\"transferAction\":true,\"entries\":[{\"id\":\"p1\",\"kind\":\"PAYOUT\"}]}");
        DriverCreditInfoActivity activity = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        // Balance and account come from separate paths and may arrive in either order, so the wait
        // needs both views filled.
        await(() -> activity.itemList.getChildCount() > 0 && activity.creditText.getText().length() > 0);

        assertEquals("12.50 EUR", text(activity.creditText));
        assertEquals(View.VISIBLE, activity.creditText.getVisibility());
        // Payment methods, payout (new, not seen yet) and history.
        assertEquals(3, activity.itemList.getChildCount());
        // Index 1 is the single PAYOUT entry from the account reply, between payment methods at 0
        // and history at 2.
        assertEquals("Payout · New", text((TextView) activity.itemList.getChildAt(1)));
        // Follows from "transferAction": true in the account reply.
        assertTrue(activity.transferButton.isEnabled());
    }

    @Test
    public void historySectionOpensTheHistoryByDayWithTopUpFineAndPayment() throws Exception {
        server.put("wallet/account", "{\"transferAction\":false}");
        long time = 1700000000000L;
        // Three transactions: a top-up at time, a fine 60000 ms (one minute) later on the same
        // day, and a payment 3 × 86400000 ms (three days) earlier.
        server.put("wallet/transactions", "[{\"kind\":\"TOP_UP\",\"amount\":1000,\"currency\":\"EUR\",\"time\":" + time + "},"
                + "{\"kind\":\"FINE\",\"amount\":250,\"currency\":\"EUR\",\"time\":" + (time + 60000) + "},"
                + "{\"kind\":\"PAYMENT\",\"amount\":500,\"currency\":\"EUR\",\"time\":" + (time - 3 * 86400000L) + "}]");
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        await(() -> wallet.itemList.getChildCount() > 0);
        // The last section is the history.
        wallet.itemList.getChildAt(wallet.itemList.getChildCount() - 1).performClick();
        // The history section opens a new screen through an intent instead of changing this one,
        // so the intent is replayed into a second instance.
        Intent opened = shadowOf(wallet).getNextStartedActivity();

        DriverCreditInfoActivity history = Robolectric.buildActivity(DriverCreditInfoActivity.class, opened).setup().get();
        await(() -> history.tripList.getChildCount() > 0);

        assertEquals(View.GONE, history.progress.getVisibility());
        assertEquals(View.GONE, history.emptyText.getVisibility());
        // Two days, newest first: its header, the top-up and the fine; then the older payment.
        assertEquals(5, history.tripList.getChildCount());
        // Child 0 is the newer day's header. A TOP_UP of 1000 shows as +10.00 and a FINE of 250 as
        // -2.50, so the sign comes from the kind.
        assertEquals("Top-up +10.00 EUR", text((TextView) history.tripList.getChildAt(1)));
        assertEquals("Fine -2.50 EUR", text((TextView) history.tripList.getChildAt(2)));
        // Child 3 is the older day's header, so the payment is at 4.
        assertEquals("Payment -5.00 EUR", text((TextView) history.tripList.getChildAt(4)));
    }

    @Test
    public void stripePayoutOpensThePayoutPageInTheWebScreen() throws Exception {
        server.put("wallet/account", "{\"transferAction\":false,\"stripePayoutEnabled\":true,\"payoutUrl\":\"https://pay.example/payout\"}");
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        await(() -> wallet.itemList.getChildCount() > 0);
        // Payment methods, Stripe payout, history.
        wallet.itemList.getChildAt(1).performClick();
        // Runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());

        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class, opened).setup().get();
        // The web screen's WebView is found as the first child of the content root.
        WebView view = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the last URL passed to the WebView, so no page has to load.
        assertEquals("https://pay.example/payout", shadowOf(view).getLastLoadedUrl());
    }
}
