/*
 * Pairs a card-data kind with a string value as message id 1107, and both are required. readField
 * decodes field 2 from an integer code into a CardDataField and reads field 3 as the string.
 * writeWithId writes the id and then both fields, throwing MissingFieldException on a null. Unlike
 * the account messages, there is no separate writeFields: the body is written inline.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

import java.io.IOException;

// (id: 1107), (name: ApiPaymentAccountDataTuple)
public final class PaymentAccountDataTuple implements Message {

    /**
     * Null when never set or when the incoming code is outside 1 to 22; in either case isValid
     * returns false.
     */
    public CardDataField dataType;
    public String value;

    @Override
    public final int getId() {
        return 1107;
    }

    @Override
    public final boolean isValid() {
        // Both members must be non-null for the message to count as valid.
        return (dataType == null || value == null) ? false : true;
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int field)
            throws IOException {
        // Starts as null on each call, so an unmapped code clears dataType; for example, code 23
        // leaves it null.
        CardDataField cardDataField = null;
        switch (field) {
            case 2:
                // Codes 1 to 22 map one-to-one onto kinds, with no gaps.
                switch (in.readInt32()) {
                    case 1:
                        cardDataField = CardDataField.NUMBER;
                        break;
                    case 2:
                        cardDataField = CardDataField.EXPIRE_MONTH;
                        break;
                    case 3:
                        cardDataField = CardDataField.EXPIRE_YEAR;
                        break;
                    case 4:
                        cardDataField = CardDataField.CVV;
                        break;
                    case 5:
                        cardDataField = CardDataField.POSTAL_CODE;
                        break;
                    case 6:
                        cardDataField = CardDataField.CARD_HOLDER_NAME;
                        break;
                    case 7:
                        cardDataField = CardDataField.EMAIL;
                        break;
                    case 8:
                        cardDataField = CardDataField.DNI;
                        break;
                    case 9:
                        cardDataField = CardDataField.IP_ADDRESS;
                        break;
                    case 10:
                        cardDataField = CardDataField.CARD_3DS_COMPLETE_URL;
                        break;
                    case 11:
                        cardDataField = CardDataField.CARD_3DS_CALLBACK_URL;
                        break;
                    case 12:
                        cardDataField = CardDataField.CARD_3DS_RESULT_PARAMS;
                        break;
                    case 13:
                        cardDataField = CardDataField.CARD_3DS_RESULT_BODY;
                        break;
                    case 14:
                        cardDataField = CardDataField.COUNTRY;
                        break;
                    case 15:
                        cardDataField = CardDataField.CITY;
                        break;
                    case 16:
                        cardDataField = CardDataField.STREET_ADDRESS_1;
                        break;
                    case 17:
                        cardDataField = CardDataField.SUPPORTS_3DS_PAYMENTS;
                        break;
                    case 18:
                        cardDataField = CardDataField.DNI_TYPE;
                        break;
                    case 19:
                        cardDataField = CardDataField.PHONE_NUMBER;
                        break;
                    case 20:
                        cardDataField = CardDataField.PAYER_NAME;
                        break;
                    case 21:
                        cardDataField = CardDataField.FIRST_NAME;
                        break;
                    case 22:
                        cardDataField = CardDataField.LAST_NAME;
                        break;
                }
                dataType = cardDataField;
                return true;
            case 3:
                value = in.readString();
                return true;
            default:
                // An unknown number returns false and leaves both members unchanged.
                return false;
        }
    }

    @Override
    public final void writeWithId(ValueHolder valueHolder, boolean isRequest, Class cls) throws IOException {
        // Only null or this class gets past this check; any other class reaches the throw below.
        if (cls == null || cls.equals(PaymentAccountDataTuple.class)) {
            valueHolder.writeIntField(1, 1107);
            // After the outer check this expression is always null, so the fields are written on
            // every path that reaches it.
            if ((cls != null && cls.equals(PaymentAccountDataTuple.class) ? null : cls) == null) {
                // dataType is checked and written before value, so a null value throws after
                // fields 1 and 2 are already in valueHolder.
                if (dataType == null) {
                    throw new MissingFieldException("ApiPaymentAccountDataTuple", "dataType");
                }
                valueHolder.writeInt32(2, dataType.code);
                if (value == null) {
                    throw new MissingFieldException("ApiPaymentAccountDataTuple", "value");
                }
                valueHolder.writeStringField(3, value);
            }
            return;
        }
        throw new RuntimeException(PaymentAccountDataTuple.class + " does not extends " + cls);
    }

    @Override
    public final void mergeFrom(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException {
        // Stream reading and JSON output both go through MessageHelper, with this instance as the
        // target.
        MessageHelper.mergeFrom(this, protoReader, extensionRegistry);
    }

    @Override
    public final DebugWriter writeJson(DebugWriter debugWriter) {
        MessageHelper.writeJsonFields(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void appendTo(DebugWriter writer, RenderContext ctx) {
        String end = "}";
        writer.write("ApiPaymentAccountDataTuple{");
        // Compact mode hides both members and ends with '..}'.
        if (ctx.isCompact()) {
            end = "..}";
        } else {
            FieldPrinter printer = new FieldPrinter(writer, ctx);
            printer.printValue(dataType, 2, "dataType*");
            printer.printString(3, "value*", value);
        }
        writer.write(end);
    }

    @Override
    public final String toString() {
        // The debug string is formed as in the sibling messages, with the constant 5.
        return LogFactory.toDebugString(new Company(this, 5));
    }
}
