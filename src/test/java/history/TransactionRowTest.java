/*
 * Checks how cancelled trips become history rows. TripHistoryLoader.trip parses a JSON trip whose
 * fare is 700 in hundredths, and SwitchFunction maps it to a TransactionRow. The row's amount text
 * and status depend on the stage and on showChargedAmount.
 */
package history;

import static org.junit.Assert.assertEquals;

import app.trip.OrderTrip;

import format.Formatter;

import labels.Labels;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import status.Level;

@RunWith(RobolectricTestRunner.class)
public class TransactionRowTest {

    private static TransactionRow row(String stage, boolean showChargedAmount) throws Exception {
        OrderTrip trip = TripHistoryLoader.trip(new JSONObject().put("id", "t").put("stage", stage).put("time", 1L)
                .put("fare", new JSONObject().put("amount", 700).put("currency", "EUR")).put("showChargedAmount", showChargedAmount));
        // These stages produce a TransactionRow, so the result is cast to it.
        return (TransactionRow) new SwitchFunction(0, new Labels(RuntimeEnvironment.getApplication()), new Formatter(0)).apply(trip);
    }

    @Test
    public void cancellationsShowTheChargeOnlyWhenChargeableAndAllowed() throws Exception {
        TransactionRow charged = row("CANCELLED_NO_PASSENGER", true);
        // The fare of 700 is formatted as "7.00 EUR".
        assertEquals("7.00 EUR", charged.amountText);
        assertEquals(Level.SUCCESS, charged.status);

        TransactionRow hidden = row("CANCELLED_NO_PASSENGER", false);
        assertEquals("Failed", hidden.amountText);
        assertEquals(Level.ERROR, hidden.status);

        // A driver's cancellation shows "Failed" even when showChargedAmount is true.
        TransactionRow notChargeable = row("CANCELLED_BY_DRIVER", true);
        assertEquals("Failed", notChargeable.amountText);
        assertEquals(Level.ERROR, notChargeable.status);
    }
}
