/*
 * Encodes a Point2 with MessageHelper, parses the bytes back with the standard extension registry,
 * and checks the copy's longitude, its re-encoding and its toString form.
 */
package app.payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.proto.MessageHelper;
import app.protocol.ExtensionRegistry;
import org.junit.Test;

public class PaymentCodecTest {
    @Test
    public void appProtocolFormPointRoundTrips() throws Exception {
        Point2 point = new Point2();
        point.latitude = 52.25;
        point.longitude = -0.5;
        byte[] bytes = MessageHelper.toBytes(point);
        Point2 copy = (Point2) MessageHelper.parse(bytes, ExtensionRegistry.standard());
        assertEquals(Double.valueOf(-0.5), copy.longitude);
        // Re-encoding the parsed copy must give exactly the original bytes, so no field was lost
        // or changed on the way through.
        assertArrayEquals(bytes, MessageHelper.toBytes(copy));
        assertEquals("Point{latitude*=52.25, longitude*=-0.5}", copy.toString());
    }
}
