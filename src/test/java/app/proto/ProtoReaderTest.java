/*
 * Tests MessageHelper's reading and writing at the byte level. Input is built by hand with
 * ValueHolder: field 1 holds the message type id, followed by other numbered fields, and
 * MessageHelper.parse reads the bytes back with the standard extension registry. Cases cover
 * missing required fields on write and on read, a null nested message, skipped extra fields,
 * malformed input, and encoding a message as a class it does not extend.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import api.messages.ApiMoney;
import api.messages.ApiPaymentChangeRequest;
import app.core.ValueHolder;
import app.messages.CouponTemplate;
import app.messages.Rating;
import app.payment.Currency;
import app.payment.FormState;
import app.protocol.ExtensionRegistry;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class ProtoReaderTest {
    private static final ExtensionRegistry REGISTRY = ExtensionRegistry.standard();

    /**
     * Copies out what has been written so far; the cast holds because the holder's payload is a
     * ByteArrayOutputStream.
     */
    private static byte[] bytes(ValueHolder output) {
        return ((ByteArrayOutputStream) output.payload).toByteArray();
    }

    @Test
    public void missingRequiredFieldsRaiseTheFormsException() throws Exception {
        // Writing: the protocol form names protocol.MissingFieldException, after money is out.
        ApiPaymentChangeRequest request = new ApiPaymentChangeRequest();
        request.money = new ApiMoney(1L, Currency.USD);
        protocol.MissingFieldException written = assertThrows(protocol.MissingFieldException.class, () -> MessageHelper.toBytes(request));
        assertEquals("orderId", written.field);

        // Reading: a Rating (codec form) without its rating.
        ValueHolder output = new ValueHolder(20);
        output.writeIntField(1, 257);
        output.writeNestedMessage(2, false, null, new FormState("p1"));
        output.writeInt64(4, 5L);
        // Reading throws the MissingFieldException from the codec package, a different class from
        // the protocol one thrown on write.
        assertThrows(codec.MissingFieldException.class, () -> MessageHelper.parse(bytes(output), REGISTRY));
        // The same read through the message's own mergeFrom.
        assertThrows(codec.MissingFieldException.class, () -> new Rating().parseFrom((codec.ProtoReader) new ProtoReader(bytes(output)), (codec.ExtensionRegistry) REGISTRY));
    }

    @Test
    public void nullNestedMessagesAndUnknownFieldsRead() throws Exception {
        ValueHolder output = new ValueHolder(20);
        output.writeIntField(1, 267);
        // A null nested message is accepted on read, and cashBonus stays null.
        output.writeNestedMessage(2, false, null, null);
        // Fields 40 to 43, of string, nested, double and float kinds, are skipped without failing
        // the parse.
        output.writeStringField(40, "unknown");
        output.writeNestedMessage(41, false, null, new FormState("skipped"));
        output.writeDouble(42, 1.0);
        output.writeFloat(43, 1f);
        output.writeBool(5, true);
        output.writeBool(7, false);
        // The type id in field 1 selects the class, and here it yields a CouponTemplate; of the
        // two booleans, usagesLimited comes back true.
        CouponTemplate coupon = (CouponTemplate) MessageHelper.parse(bytes(output), REGISTRY);
        assertNull(coupon.cashBonus);
        assertTrue(coupon.usagesLimited);
    }

    @Test
    public void malformedInputIsRejected() throws Exception {
        byte[] money = MessageHelper.toBytes(new ApiMoney(1500L, Currency.USD));
        // Cutting a single byte off valid money bytes is enough to fail the read.
        IOException truncated = assertThrows(IOException.class, () -> MessageHelper.parse(Arrays.copyOf(money, money.length - 1), REGISTRY));
        assertEquals("Truncated message", truncated.getMessage());

        ValueHolder unknown = new ValueHolder(20);
        // A type id no class is registered for is reported, with the id in the message.
        unknown.writeIntField(1, 424242);
        assertEquals("Unknown message type id 424242",
                assertThrows(IOException.class, () -> MessageHelper.parse(bytes(unknown), REGISTRY)).getMessage());

        ValueHolder noId = new ValueHolder(20);
        // With no field 1 there is no type id, so parsing fails even though field 2 is well
        // formed.
        noId.writeInt64(2, 1500L);
        assertThrows(IOException.class, () -> MessageHelper.parse(bytes(noId), REGISTRY));

        // A nested message cut before its end-group tag.
        ValueHolder openGroup = new ValueHolder(20);
        openGroup.writeIntField(1, 1737);
        openGroup.writeTag(1, 3);
        // Inside the opened group another type id is written, and then the input simply ends.
        openGroup.writeIntField(1, 1119);
        assertThrows(IOException.class, () -> MessageHelper.parse(bytes(openGroup), REGISTRY));
    }

    @Test
    public void writingAsAnotherClassIsRefused() {
        // encode's third argument names the class to write as; ApiMoney does not extend Rating, so
        // encoding is refused.
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> new ApiMoney(1L, Currency.USD).encode(new ValueHolder(20), true, Rating.class));
        assertTrue(error.getMessage().endsWith(" does not extends class app.messages.Rating"));
    }
}
