/*
 * Exercises IndexedBiFunction, whose constructor integer selects what apply does with its two
 * arguments. Kind 1 wraps a top-up action and payload in a TopUpViewEvent. Kind 9 compares
 * PriceEntry objects, kind 16 compares PlaceRef objects, and kinds 13 to 15 return Integer
 * comparisons of RecordItem objects, which are used here as list sort comparators. Kind 99 throws
 * ClassCastException when given a top-up action.
 */
package app.payment.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.messages.PriceEntry;
import app.payment.PlaceRef;
import app.payment.Waypoint;
import app.records.RecordItem;
import app.wallet.view.TopUpViewAction;
import app.wallet.view.TopUpViewEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** IndexedBiFunction: screen events from (action, payload); price/place equality; record orders. */
public class IndexedBiFunctionTest {

    @Test
    public void topUpKindBuildsTheViewEvent() {
        TopUpViewEvent event = (TopUpViewEvent) new IndexedBiFunction(1).apply(TopUpViewAction.ENABLE_CONFIRM, Boolean.TRUE);
        assertSame(TopUpViewAction.ENABLE_CONFIRM, event.type);
        assertEquals(Boolean.TRUE, event.payload);
    }

    @Test(expected = ClassCastException.class)
    public void unlistedKindExpectsAMenuAction() {
        // Casting null never throws, so the ClassCastException comes from the action argument, not
        // from the null payload.
        new IndexedBiFunction(99).apply(TopUpViewAction.ENABLE_CONFIRM, null);
    }

    /**
     * Builds a PriceEntry with the three fields these equality checks vary.
     */
    private static PriceEntry price(int type, int count, String amount) {
        PriceEntry entry = new PriceEntry();
        entry.type = type;
        entry.count = count;
        entry.amount = amount;
        return entry;
    }

    @Test
    public void priceEntriesEqualOnlyWhenTypeCountAndExactAmountMatch() {
        IndexedBiFunction equal = new IndexedBiFunction(9);
        assertEquals(Boolean.TRUE, equal.apply(price(1, 2, "10.50"), price(1, 2, "10.50")));
        // Two null amounts count as equal.
        assertEquals(Boolean.TRUE, equal.apply(price(1, 2, null), price(1, 2, null)));
        // Amounts are compared case-sensitively: texts that differ only in letter case are
        // unequal.
        assertEquals(Boolean.FALSE, equal.apply(price(1, 2, "10.50 usd"), price(1, 2, "10.50 USD")));
        // A different count alone, or a different type alone, makes the entries unequal.
        assertEquals(Boolean.FALSE, equal.apply(price(1, 3, "1"), price(1, 2, "1")));
        assertEquals(Boolean.FALSE, equal.apply(price(2, 2, "1"), price(1, 2, "1")));
    }

    @Test
    public void placesEqualByWaypointAndLabel() {
        Waypoint point = new Waypoint();
        PlaceRef a = new PlaceRef();
        a.waypoint = point;
        a.label = "Gate 1";
        PlaceRef b = new PlaceRef();
        b.waypoint = point;
        b.label = "Gate 1";
        IndexedBiFunction equal = new IndexedBiFunction(16);
        assertEquals(Boolean.TRUE, equal.apply(a, b));
        // A null label against a non-null one makes the places unequal.
        b.label = null;
        assertEquals(Boolean.FALSE, equal.apply(a, b));
        b.label = "Gate 1";
        // The new Waypoint is a different instance from a's, and that alone makes the places
        // unequal even though the labels match again.
        b.waypoint = new Waypoint();
        assertEquals(Boolean.FALSE, equal.apply(a, b));
    }

    /**
     * The anonymous RecordItem returns fixed values; toString prints created/position/updated, so
     * a failed list comparison shows which record ended up where.
     */
    private static RecordItem record(long created, long position, long updated) {
        return new RecordItem() {
            public long getCreatedAt() { return created; }
            public long getPosition() { return position; }
            public long getUpdatedAt() { return updated; }
            public String toString() { return created + "/" + position + "/" + updated; }
        };
    }

    @Test
    public void recordOrdersNewestCreatedFirstPositionAscendingNewestUpdatedFirst() {
        RecordItem x = record(100, 2, 300);
        RecordItem y = record(200, 1, 100);
        RecordItem z = record(150, 3, 200);
        // Each sort starts from the order the previous one left, but no two records tie on any
        // key, so every expected order is fully determined.
        List<RecordItem> list = new ArrayList<>(Arrays.asList(x, y, z));
        // The result comes back as an Object holding an Integer, so it is cast. Kind 13 puts the
        // newest created first: 200 (y), 150 (z), 100 (x).
        list.sort((p, q) -> (Integer) new IndexedBiFunction(13).apply(p, q));
        assertEquals(Arrays.asList(y, z, x), list);
        // Kind 14 sorts by position ascending: 1 (y), 2 (x), 3 (z).
        list.sort((p, q) -> (Integer) new IndexedBiFunction(14).apply(p, q));
        assertEquals(Arrays.asList(y, x, z), list);
        // Kind 15 puts the newest updated first: 300 (x), 200 (z), 100 (y).
        list.sort((p, q) -> (Integer) new IndexedBiFunction(15).apply(p, q));
        assertEquals(Arrays.asList(x, z, y), list);
    }
}
