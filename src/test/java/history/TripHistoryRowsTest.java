/*
 * Checks the trip-history list that the wallet screen leads to. A stub app server is started
 * before each test and closed after it, and serves canned JSON for the wallet account, its
 * transactions and the trip history. The test builds the wallet activity and clicks the last entry
 * of its item list. It then builds a second DriverCreditInfoActivity from the intent that click
 * started, waits for its history rows, and reads cells out of each row's LinearLayout.
 */
package history;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appserver.AppServerStub;

import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripHistoryRowsTest {
    private AppServerStub server;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh server, so answers put by one test never leak into another.
        server = AppServerStub.startForApp();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Only works on trip rows, which are LinearLayouts of TextViews; a day header is a bare
     * TextView (see row 0), so casting it here would throw ClassCastException.
     */
    private static String cell(DriverCreditInfoActivity history, int row, int cell) {
        return ((TextView) ((LinearLayout) history.historyRows.getChildAt(row)).getChildAt(cell)).getText().toString();
    }

    /**
     * Unlike cell, reads no text, so it also works for hidden cells.
     */
    private static int visibility(DriverCreditInfoActivity history, int row, int cell) {
        return ((LinearLayout) history.historyRows.getChildAt(row)).getChildAt(cell).getVisibility();
    }

    @Test
    public void historySectionShowsTheTripsByDayWithTheirAmounts() throws Exception {
        // The wallet endpoints get minimal answers, with an empty transaction list, so the first
        // screen can load.
        server.put("wallet/account", "{\"transferAction\":false}");
        server.put("wallet/transactions", "[]");
        // t2 is 60000 ms (one minute) after t1, so they share a day, and t3 is 3 × 86400000 ms
        // (three days) earlier, which gives two day groups.
        long time = 1700000000000L;
        String eur = ",\"currency\":\"EUR\"}";
        // Amounts are in minor units: 1500 is shown as "15.00 EUR". t1 has a source, a target and
        // a level. t2 has no target. t3 carries an adjustment of 1250 next to its 500 fare.
        server.put("trips/history", "["
                + "{\"id\":\"t1\",\"stage\":\"PAID\",\"time\":" + time + ",\"fare\":{\"amount\":1500" + eur
                + ",\"source\":{\"id\":\"a1\",\"name\":\"Card 4242\"},\"target\":{\"id\":\"a2\",\"name\":\"Fleet\"},\"level\":4},"
                + "{\"id\":\"t2\",\"stage\":\"FINISHED\",\"time\":" + (time + 60000) + ",\"fare\":{\"amount\":900" + eur
                + ",\"source\":{\"id\":\"a1\",\"name\":\"Cash\"}},"
                + "{\"id\":\"t3\",\"stage\":\"CANCELLED_NO_PASSENGER\",\"time\":" + (time - 3 * 86400000L)
                + ",\"fare\":{\"amount\":500" + eur + ",\"adjustment\":{\"amount\":1250" + eur
                + ",\"source\":{\"id\":\"a1\",\"name\":\"Cash\"}}]");
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        // await polls until the wallet items have loaded from the stub server; without it, the
        // click below would find no child to click.
        await(() -> wallet.itemList.getChildCount() > 0);
        // The test relies on the last item opening the history. Robolectric records the started
        // intent instead of launching it, and getNextStartedActivity returns that intent.
        wallet.itemList.getChildAt(wallet.itemList.getChildCount() - 1).performClick();
        Intent opened = shadowOf(wallet).getNextStartedActivity();

        // The history rows also load asynchronously, hence the second await.
        DriverCreditInfoActivity history = Robolectric.buildActivity(DriverCreditInfoActivity.class, opened).setup().get();
        await(() -> history.historyRows.getChildCount() > 0);

        // Newest day first: its header and two trips, then the older day's header and its trip.
        assertEquals(5, history.historyRows.getChildCount());
        // Only checks for a comma and space, as a formatted date has, rather than the header's
        // exact text.
        assertEquals(true, ((TextView) history.historyRows.getChildAt(0)).getText().toString().contains(", "));
        // A paid trip: its fare, both accounts, and the trips above two counted.
        assertEquals("15.00 EUR", cell(history, 1, 4));
        // Cell 1 holds the source account's name and cell 2 the target's.
        assertEquals("Card 4242", cell(history, 1, 1));
        assertEquals("Fleet", cell(history, 1, 2));
        assertEquals("2 trips", cell(history, 1, 3));
        // A finished trip not paid: the unpaid label, no target, no count.
        assertEquals("Unpaid", cell(history, 2, 4));
        // t2 had no target in the JSON, so its target cell is hidden rather than left empty.
        assertEquals(View.GONE, visibility(history, 2, 2));
        assertEquals(View.GONE, visibility(history, 2, 3));
        // The ledger's adjustment goes before the fare, negated.
        assertEquals("-12.50 EUR", cell(history, 4, 4));
    }
}
