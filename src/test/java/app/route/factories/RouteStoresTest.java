/*
 * Each route factory decodes an order's responseData with the function it is given and wraps the
 * order, kept by identity, together with a value from the decoded response in its own result type.
 * The checks show a decoded object of another response type rejected with ClassCastException, and
 * a null decoded value rejected with NullPointerException.
 */
package app.route.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import api.messages.PaymentOrder;
import app.circle.CircleResult;
import app.label.LabelResult;
import app.payment.CircleResponse;
import app.payment.PolygonResponse;
import app.payment.TextResponse;
import app.shape.ShapeResult;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import org.junit.Test;

public class RouteStoresTest {
    /**
     * The response text is stored as UTF-8 bytes, which the CIRCLE decoder turns back into the
     * same string.
     */
    private static PaymentOrder order(String response) {
        PaymentOrder order = new PaymentOrder();
        order.responseData = response.getBytes(StandardCharsets.UTF_8);
        return order;
    }

    /** A decoder that makes a CircleResponse whose value is the response text. */
    private static final Function<byte[], Object> CIRCLE = bytes -> {
        CircleResponse response = new CircleResponse();
        response.value = new String(bytes, StandardCharsets.UTF_8);
        return response;
    };

    @Test
    public void storeWrapsTheOrderWithItsDecodedResponse() {
        PaymentOrder order = order("status:paid");
        // The result holds the very order passed in, and its data is the decoded response's value.
        CircleResult result = (CircleResult) new RouteCircleFactory(CIRCLE).create(order);
        assertSame(order, result.order);
        assertEquals("status:paid", result.data);

        TextResponse text = new TextResponse();
        text.body = "key";
        // These decoders ignore the bytes and return a prepared response, so only its field
        // reaches the result.
        assertEquals("key", ((LabelResult) new RouteTextFactory((Function<byte[], Object>) b -> text).create(order)).data);

        PolygonResponse polygon = new PolygonResponse();
        polygon.value = 7;
        assertEquals(7, ((ShapeResult) new RoutePolygonFactory((Function<byte[], Object>) b -> polygon).create(order)).data);
    }

    @Test(expected = ClassCastException.class)
    public void responseOfAnotherStoreIsRefused() {
        // The icon factory is given a decoder that yields a CircleResponse, the wrong response
        // type for it.
        new RouteIconFactory(CIRCLE).create(order("x"));
    }

    @Test(expected = NullPointerException.class)
    public void missingResponseIsRefused() {
        new RouteMarkerFactory((Function<byte[], Object>) b -> null).create(order("x"));
    }
}
