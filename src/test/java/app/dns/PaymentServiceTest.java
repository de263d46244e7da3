/*
 * Builds a PaymentService through PaymentServiceFactory from an EventBus and ten routers, each
 * returning a fixed word of its own. It then publishes account responses on bus code 1110 and
 * reads which service subject received which router's word. Every dependency reaches the factory
 * as a Provider made by of, a lambda that returns the given value.
 */
package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.messages.AccountsResponse;
import api.messages.PaymentAccount;
import api.messages.PaymentMethodType;

import app.bus.EventBus;
import app.inject.Provider;

import db.AnalyticsRouter;
import db.CacheRouter;
import db.LinkRouter;
import db.NetworkRouter;
import db.RemoteConfigRouter;
import db.RemoveRouter;
import db.SelectorRouter;
import db.StorageRouter;
import db.UpdateRouter;
import db.ValidatorRouter;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Accounts arriving on bus code 1110 are routed by payment type to the service's subjects. */
@RunWith(RobolectricTestRunner.class)
public class PaymentServiceTest {
    private static Provider of(Object value) {
        return () -> value;
    }

    private static PaymentAccount account(PaymentMethodType type) {
        PaymentAccount account = new PaymentAccount();
        account.paymentType = type;
        return account;
    }

    @Test
    public void accountsAreRoutedByPaymentTypeOrdinal() {
        EventBus bus = new EventBus();
        PaymentService service = (PaymentService) new PaymentServiceFactory(of(bus),
                of((StorageRouter) a -> "factory"), of((ValidatorRouter) a -> "validated"),
                of((SelectorRouter) a -> "selected"), of((NetworkRouter) a -> "mapped"),
                of((CacheRouter) a -> "adapted"), of((RemoteConfigRouter) a -> "created"),
                of((AnalyticsRouter) a -> "sorted"), of((LinkRouter) a -> "linked"),
                of((UpdateRouter) a -> "updated"), of((RemoveRouter) a -> "removed"), 0).get();
        // The observers subscribe before anything is published, so they see every emission caused
        // by the response.
        TestObserver updates = service.updateEvents.test();
        TestObserver selections = service.selectionEvents.test();
        TestObserver removals = service.removalEvents.test();
        TestObserver validations = service.validationEvents.test();
        AccountsResponse response = new AccountsResponse();
        // The list mixes four payment types with an account whose type is null, and publish still
        // returns true.
        response.accounts = Arrays.asList(account(PaymentMethodType.BY_GOPAY), account(null),
                account(PaymentMethodType.BY_MPESA), account(PaymentMethodType.BY_MTN), account(PaymentMethodType.BY_DANA_E_WALLET));
        assertTrue(bus.publish(1110, response));
        // assertValue also requires exactly one item, so each of the four subjects emitted once
        // for the whole response.
        updates.assertValue("updated");
        selections.assertValue("selected");
        validations.assertValue("validated");
        removals.assertValue("removed");
        // A response without accounts is handled too.
        assertTrue(bus.publish(1110, new AccountsResponse()));
        // One consumer is still registered after both publishes, so handling a response neither
        // subscribes again nor unsubscribes.
        assertEquals(1, bus.objectConsumers.size());
    }
}
