/*
 * Round-trip tests for wire messages. The roundTrip helper encodes a message with MessageHelper
 * and parses the bytes back with the standard extension registry. It then requires the same class,
 * byte-identical re-encoding and an equal toString. Each test fills one message type and pins the
 * exact toString of the parsed copy. Fields left unset, such as lifeTime and recalculate, print
 * their defaults.
 */
package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;
import app.payment.PaymentMethodType;
import app.proto.MessageHelper;
import app.protocol.ExtensionRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MessagesCodecTest {
    private static Object roundTrip(messages.Message message) throws Exception {
        byte[] bytes = MessageHelper.toBytes(message);
        Object copy = MessageHelper.parse(bytes, ExtensionRegistry.standard());
        assertSame(message.getClass(), copy.getClass());
        // Re-encoding the parsed copy must give the same bytes, so every field and its order
        // survive decoding.
        assertArrayEquals(bytes, MessageHelper.toBytes((messages.Message) copy));
        assertEquals(message.toString(), copy.toString());
        return copy;
    }

    private static Money money(long amount) {
        Money money = new Money();
        money.amount = amount;
        money.currency = Currency.EUR;
        return money;
    }

    @Test
    public void wireFormTripEstimationRoundTrips() throws Exception {
        TripEstimation estimation = new TripEstimation();
        estimation.cost = money(500);
        estimation.costType = CostType.FIXED_ESTIMATED;
        estimation.tariffId = new FormState("t1");
        estimation.routeIndex = 2;
        estimation.priceMultiplier = 1.25;
        estimation.paymentMethodTypes = new ArrayList<>(List.of(PaymentMethodType.BY_CARD, PaymentMethodType.BY_PIX));
        // Expected text comes from the parsed copy, so the list of payment method types keeps both
        // entries in order.
        assertEquals("TripEstimation{cost*=Money{amount*=500, currency*=EUR}, costType*=FIXED_ESTIMATED, "
                + "paymentMethodTypes=[BY_CARD, BY_PIX], tariffId*=FormState{value=t1}, routeIndex*=2, "
                + "priceMultiplier*=1.25, recalculate=false}", roundTrip(estimation).toString());
    }

    @Test
    public void messagingFormCouponTemplateRoundTrips() throws Exception {
        CouponTemplate coupon = new CouponTemplate();
        coupon.cashBonus = money(300);
        coupon.discountBonus = 0.5;
        coupon.usagesLimited = true;
        coupon.usagesLimit = 3;
        coupon.newCustomerOnly = false;
        // lifeTime was never set and prints as 0 after the trip.
        assertEquals("CouponTemplate{cashBonus=Money{amount*=300, currency*=EUR}, discountBonus=0.5, lifeTime=0, "
                + "usagesLimited*=true, usagesLimit=3, newCustomerOnly*=false}", roundTrip(coupon).toString());
    }

    @Test
    public void codecFormRatingRoundTrips() throws Exception {
        Rating rating = new Rating();
        rating.authorProfileId = new FormState("p1");
        rating.rating = 5;
        rating.createdAt = 1700000000000L;
        // The non-ASCII comment checks that text survives encoding and decoding character for
        // character.
        rating.comment = "Très bien";
        Rating copy = (Rating) roundTrip(rating);
        assertEquals("Très bien", copy.comment);
        assertEquals("Rating{authorProfileId*=FormState{value=p1}, rating*=5, createdAt*=1700000000000, comment=Très bien}",
                copy.toString());
    }
}
