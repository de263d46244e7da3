/*
 * Tests three kinds of FunctionDispatcher, each chosen by the constructor integer. Kind 1 is a
 * predicate on a PaymentOrder's status. Kind 6 turns a RoutesResponse into a Single of RouteItem
 * rows. Kind 8 turns a SearchResponse into a Maybe. The results of apply come back as plain
 * objects and are cast to the reactive type before they are tested or blocked on.
 */
package app.payment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.messages.PaymentOrder;
import api.messages.PaymentOrderStatus;

import app.payment.FareBreakdown;
import app.payment.RoutesResponse;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import routes.RouteItem;

import search.SearchResponse;

/** The branches of FunctionDispatcher that jobs rest on. */
public class FunctionDispatcherTest {

    @Test
    public void orderStatusPredicatePassesOnlyFinishedOrders() {
        FunctionDispatcher finished = new FunctionDispatcher(1);
        PaymentOrder order = new PaymentOrder();
        order.paymentOrderStatus = PaymentOrderStatus.PROCESSING;
        assertFalse(finished.test(order));
        order.paymentOrderStatus = PaymentOrderStatus.PROCESSING_3DS;
        assertFalse(finished.test(order));
        // Both processing states fail the predicate; among the statuses checked, only PAID passes.
        order.paymentOrderStatus = PaymentOrderStatus.PAID;
        assertTrue(finished.test(order));
    }

    @Test
    public void missingRoutesFailWhileEmptyOrFullListsSucceed() {
        FunctionDispatcher routes = new FunctionDispatcher(6);
        // A response whose routes list was never set gives an error Single with that message
        // rather than an empty list.
        RoutesResponse response = new RoutesResponse();
        ((Single<?>) routes.apply(response)).test()
                .assertError(e -> e.getMessage().equals("Routes has not been found."));

        // An empty list is not an error; it maps to an empty result.
        response.routes = new ArrayList<>();
        assertEquals(List.of(), ((Single<?>) routes.apply(response)).blockingGet());

        FareBreakdown first = new FareBreakdown();
        FareBreakdown second = new FareBreakdown();
        response.routes.add(first);
        response.routes.add(second);
        // Each FareBreakdown is wrapped in its own RouteItem, in the same order, and keeps the
        // very same instance.
        List<?> items = (List<?>) ((Single<?>) routes.apply(response)).blockingGet();
        assertEquals(2, items.size());
        assertSame(first, ((RouteItem) items.get(0)).route);
        assertSame(second, ((RouteItem) items.get(1)).route);
    }

    @Test
    public void searchWithoutResultsGivesNothingToUpload() {
        FunctionDispatcher first = new FunctionDispatcher(8);
        // A response with null results and one with an empty list both complete the Maybe without
        // a value.
        SearchResponse response = new SearchResponse();
        ((Maybe<?>) first.apply(response)).test().assertComplete().assertNoValues();
        response.results = List.of();
        ((Maybe<?>) first.apply(response)).test().assertComplete().assertNoValues();
    }
}
