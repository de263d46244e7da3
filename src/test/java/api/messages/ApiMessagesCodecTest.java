/*
 * Checks the message codec by writing messages with MessageHelper.toBytes, parsing them back
 * through an ExtensionRegistry, and comparing class, bytes and toString text. roundTrip() is the
 * shared check. The tests cover a plain money message, messages nesting messages of other types, a
 * subclass whose text wraps its base's, and a subclass held in a base-typed field. The last test
 * parses with a registry built by hand from ModelFactory slots. The expected texts also pin the
 * debug format: asterisks after some field names, byte arrays shown only by length, and the cvv
 * masked.
 */
package api.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.payment.Currency;
import app.payment.FormState;
import app.proto.MessageHelper;
import app.protocol.ExtensionRegistry;
import java.util.ArrayList;
import org.junit.Test;

public class ApiMessagesCodecTest {
    /**
     * Built once for the class; roundTrip() parses every message with it, and only the last test
     * builds its own.
     */
    private static final ExtensionRegistry REGISTRY = ExtensionRegistry.standard();

    /** Writes, reads back, and checks the copy writes the same bytes and prints the same text. */
    static Object roundTrip(messages.Message message) throws Exception {
        byte[] bytes = MessageHelper.toBytes(message);
        Object copy = MessageHelper.parse(bytes, REGISTRY);
        // A parse that produced a base class would fail here, even if the fields it read were
        // right.
        assertSame(message.getClass(), copy.getClass());
        // Writing the copy again must give identical bytes, so any field lost or changed while
        // parsing shows up as a difference.
        assertArrayEquals(bytes, MessageHelper.toBytes((messages.Message) copy));
        // The text comparison also catches fields that print differently on the copy.
        assertEquals(message.toString(), copy.toString());
        return copy;
    }

    @Test
    public void appProtoFormMoneyRoundTrips() throws Exception {
        ApiMoney money = new ApiMoney(1500L, Currency.USD);
        // Set after construction; unlike amount and currency, its entry in the text carries no
        // asterisk.
        money.formattedName = "$15";
        // Type id 1119 in field 1, then amount (2), currency code 840 (3) and the name (4).
        assertArrayEquals(new byte[]{8, (byte) 0xDF, 8, 16, (byte) 0xDC, 11, 24, (byte) 0xC8, 6, 34, 3, '$', '1', '5'},
                MessageHelper.toBytes(money));
        assertEquals("ApiMoney{amount*=1500, currency*=USD, formattedName=$15}", roundTrip(money).toString());
    }

    @Test
    public void protocolFormNestsMessagesOfOtherForms() throws Exception {
        ApiPaymentChangeRequest request = new ApiPaymentChangeRequest();
        request.money = new ApiMoney(1500L, Currency.EUR);
        // An ApiMoney and a FormState inside one request check that nested messages of other types
        // are written and read back.
        request.orderId = new FormState("order-1");
        ApiPaymentChangeRequest copy = (ApiPaymentChangeRequest) roundTrip(request);
        // This passes only because FormState compares by value, since the copy holds a new
        // instance.
        assertEquals(new FormState("order-1"), copy.orderId);
        assertEquals("ApiPaymentChangeRequest{money*=ApiMoney{amount*=1500, currency*=EUR}, orderId*=FormState{value=order-1}}",
                copy.toString());
    }

    @Test
    public void apiProtoFormOrderAndItsGoPaySubclassRoundTrip() throws Exception {
        ApiGoPayPaymentOrder order = new ApiGoPayPaymentOrder();
        order.paymentOrderId = new FormState("a");
        order.referenceId = new FormState("b");
        order.paymentOrderStatus = PaymentOrderStatus.PROCESSING_3DS;
        order.authorProfileId = new FormState("c");
        order.payerProfileId = new FormState("d");
        order.methodType = PaymentMethodType.BY_GOPAY;
        order.requestedAt = 99L;
        // Only the length appears in the text, as bytes[2], and the unset completedAt prints as 0.
        order.responseData = new byte[]{1, 2};
        order.paymentLink = "https://pay.localhost/x";
        ApiGoPayPaymentOrder copy = (ApiGoPayPaymentOrder) roundTrip(order);
        assertEquals("https://pay.localhost/x", copy.paymentLink);
        // The subclass text wraps the whole ApiPaymentOrder text and then adds paymentLink.
        assertEquals("ApiGoPayPaymentOrder{ApiPaymentOrder{paymentOrderId*=FormState{value=a}, referenceId*=FormState{value=b}, "
                + "paymentOrderStatus*=PROCESSING_3DS, authorProfileId*=FormState{value=c}, payerProfileId*=FormState{value=d}, "
                + "methodType*=BY_GOPAY, requestedAt*=99, completedAt=0, responseData=bytes[2]}, paymentLink=https://pay.localhost/x}",
                copy.toString());
    }

    @Test
    public void subclassesNestedUnderTheirBaseKeepTheirOwnFields() throws Exception {
        PixAccount pix = new PixAccount();
        pix.paymentAccountId = new FormState("acc");
        pix.createdAt = 7L;
        pix.status = PaymentAccountStatus.values()[0];
        pix.paymentGatewayId = new FormState("gw");
        pix.paymentType = PaymentMethodType.BY_PIX;
        pix.isDefault = true;
        pix.dni = "123";
        pix.dniType = DocumentType.CPF;
        ApiAddPaymentAccountResponse response = new ApiAddPaymentAccountResponse();
        response.paymentAccount = pix;
        // The account sits in a field of the response, so casting the parsed one to PixAccount
        // checks that the subclass came back and not its base.
        PixAccount copy = (PixAccount) ((ApiAddPaymentAccountResponse) roundTrip(response)).paymentAccount;
        assertEquals(DocumentType.CPF, copy.dniType);

        CardTopUpRequest topUp = new CardTopUpRequest();
        topUp.paymentAccountId = new FormState("acc");
        topUp.money = new ApiMoney(100L, Currency.BRL);
        topUp.cvv = "321";
        assertEquals("321", ((CardTopUpRequest) roundTrip(topUp)).cvv);
        // The debug text never shows the cvv itself.
        assertEquals("ApiCardTopUpRequest{ApiTopUpRequest{paymentAccountId*=FormState{value=acc}, "
                + "money*=ApiMoney{amount*=100, currency*=BRL}}, cvv=***}", topUp.toString());
    }

    @Test
    public void nestedGroupsAreBuiltThroughTheSlotFactory() throws Exception {
        ApiAddPaymentAccountInfo info = new ApiAddPaymentAccountInfo();
        info.paymentGatewayId = new FormState("gw");
        info.name = "Card";
        info.paymentGateway = PaymentGateway.STRIPE;
        info.sandbox = false;
        ApiAddPaymentAccountInfoResponse response = new ApiAddPaymentAccountInfoResponse();
        response.addPaymentAccountInfos = new ArrayList<>();
        response.addPaymentAccountInfos.add(info);
        // A registry that knows only ModelFactory's slots and the id message.
        ExtensionRegistry registry = new ExtensionRegistry();
        // Registers one supplier for each ModelFactory slot from 0 to 29, so the parser can build
        // nested groups through the factory.
        for (int slot = 0; slot <= 29; slot++) {
            // A fresh local on each pass is needed because the lambda may capture only an
            // effectively final variable, not slot.
            int kind = slot;
            registry.register(() -> new ModelFactory(kind).create());
        }
        registry.register(FormState::new);
        ApiAddPaymentAccountInfoResponse copy = (ApiAddPaymentAccountInfoResponse) MessageHelper.parse(MessageHelper.toBytes(response), registry);
        // The exact class shows that the list element was rebuilt through a registered supplier.
        assertSame(ApiAddPaymentAccountInfo.class, copy.addPaymentAccountInfos.get(0).getClass());
        assertEquals(PaymentGateway.STRIPE, copy.addPaymentAccountInfos.get(0).paymentGateway);
        assertEquals(response.toString(), copy.toString());
    }
}
