/*
 * Checks ContentState.valid: it is true only with a non-null QuoteRequest and a LoadResult whose
 * two parts are both present. Equality is expected to take validity into account.
 */
package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.loading.LoadResult;
import app.messages.QuoteRequest;
import java.util.Collections;
import org.junit.Test;

public class ContentStateTest {
    @Test
    public void aQuoteIsValidOnlyWithATripAndAFullLoad() {
        QuoteRequest trip = new QuoteRequest();
        LoadResult full = new LoadResult("fare", "details");
        // The first argument does not affect validity here: it is null in every case.
        assertTrue(new ContentState(null, trip, full).valid);
        assertFalse(new ContentState(null, null, full).valid);
        assertFalse(new ContentState(null, trip, new LoadResult("fare", null)).valid);
        // A missing first part fails just as a missing second part does, and LoadResult.EMPTY
        // fails too.
        assertFalse(new ContentState(null, trip, new LoadResult(null, "details")).valid);
        assertFalse(new ContentState(null, trip, LoadResult.EMPTY).valid);
        assertFalse(ContentState.EMPTY.valid);
    }

    @Test
    public void statesDifferingOnlyInValidityAreNotEqual() {
        LoadResult full = new LoadResult("fare", "details");
        // Expects two states built from separate QuoteRequest instances with the same LoadResult
        // to be equal.
        assertEquals(new ContentState(Collections.emptyList(), new QuoteRequest(), full),
                new ContentState(Collections.emptyList(), new QuoteRequest(), full));
        // These differ only in the missing trip, which also makes the second one invalid.
        assertNotEquals(new ContentState(Collections.emptyList(), new QuoteRequest(), full),
                new ContentState(Collections.emptyList(), null, full));
    }
}
