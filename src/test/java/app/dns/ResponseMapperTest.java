/*
 * Checks ResponseMapper reading a PaymentOrder through the builder's statusStore. With kind 5, the
 * order's response bytes go through that store and come back in a CircleResult next to the order
 * itself. With a fresh builder and kind 0, the mapping fails with a NullPointerException.
 */
package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import api.messages.PaymentOrder;
import app.circle.CircleResult;
import app.payment.CircleResponse;
import app.route.factories.RouteCircleFactory;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import org.junit.Test;

public class ResponseMapperTest {
    @Test
    public void submittedOrderGoesToTheStoreOfItsKind() {
        PaymentServiceBuilder builder = new PaymentServiceBuilder(null);
        // The store's function turns the bytes into a CircleResponse holding them as UTF-8 text,
        // so the result's data can be compared with the string that was sent.
        builder.statusStore = new RouteCircleFactory((Function<byte[], Object>) bytes -> {
            CircleResponse response = new CircleResponse();
            response.value = new String(bytes, StandardCharsets.UTF_8);
            return response;
        });
        PaymentOrder order = new PaymentOrder();
        order.responseData = "paid".getBytes(StandardCharsets.UTF_8);

        CircleResult result = (CircleResult) new ResponseMapper(builder, 5).apply(order);
        assertSame(order, result.order);
        assertEquals("paid", result.data);
    }

    @Test(expected = NullPointerException.class)
    public void storeNotYetSetIsRefused() {
        new ResponseMapper(new PaymentServiceBuilder(null), 0).apply(new PaymentOrder());
    }
}
