/*
 * Checks two small functions. SelectionMapper writes chosen payment options into a PaymentRequest
 * according to its kind number and returns that same request. CollectionFilter passes envelopes
 * whose form state matches one of its collected states.
 */
package app.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.forms.Envelope;
import app.forms.FormSnapshot;
import app.payment.FormState;
import app.paymentmethods.PaymentOptions;
import app.paymentmethods.PaymentRequest;
import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;
import org.junit.Test;

public class DriverMappersTest {
    private static FormState state(String value) {
        FormState state = new FormState();
        state.value = value;
        return state;
    }

    /** Kind 0 takes the first options of a collection, kind 1 the options themselves; both write the key. */
    @Test
    public void selectionWritesChosenOptionsIntoTheSameRequest() throws Throwable {
        PaymentRequest request = new PaymentRequest();
        PaymentOptions card = new PaymentOptions("card");
        // Given two options, kind 0 keeps the first one, card, and returns the request it was
        // built with.
        assertSame(request, new SelectionMapper(request, 0).apply(Arrays.asList(card, new PaymentOptions("pix"))));
        assertSame(card, request.options);
        assertEquals("card", request.selectedKey);

        new SelectionMapper(request, 1).apply(new PaymentOptions("pix"));
        assertEquals("pix", request.selectedKey);
    }

    @Test(expected = NoSuchElementException.class)
    public void selectionFromNoOptionsFails() throws Throwable {
        // Kind 0 on an empty list fails with NoSuchElementException instead of leaving the request
        // unset.
        new SelectionMapper(new PaymentRequest(), 0).apply(Collections.emptyList());
    }

    @Test
    public void otherSelectionKindLeavesTheRequest() throws Throwable {
        PaymentRequest request = new PaymentRequest();
        // Kind 2 is neither of the handled kinds, so the request comes back with no key set.
        assertSame(request, new SelectionMapper(request, 2).apply(new PaymentOptions("card")));
        assertNull(request.selectedKey);
    }

    /** Form states match by value, not by instance. */
    @Test
    public void collectionFilterPassesFormsInTheCollectedStates() throws Throwable {
        CollectionFilter filter = new CollectionFilter(Arrays.asList(state("open"), state("sent")));
        assertTrue(filter.test(new Envelope(new FormSnapshot(state("sent")))));
        assertFalse(filter.test(new Envelope(new FormSnapshot(state("closed")))));
        // For 7L, apply returns the very list the filter was built with, not a copy.
        assertSame(filter.items, filter.apply(7L));
    }
}
