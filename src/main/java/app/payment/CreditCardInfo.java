/*
 * Describes one stored credit card as a message: an identifier, a status, display and expiry
 * strings, nested amount and fee messages, and a list of CreditCardError entries. readField
 * decodes fields by number, building the error list lazily and mapping status by hand.
 * isInitialized requires cardId, status, isDefault, paymentGatewayId and createdAt. writeTo writes
 * the id 160 and then hands off to writeFields, which emits fields in ascending number order and
 * throws MissingFieldException at the first required field that is null. Unlike the final message
 * classes, this class is not final, and writeFields is public.
 */
package app.payment;

import app.debug.DebugWriter;
import app.format.DebugStrings;
import app.update.flow.FieldPrinter;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.proto.TypeRegistry;
import app.render.RenderContext;
import app.core.ValueHolder;
import api.messages.DriverStatsWriter;
import app.text.Texts;
import java.io.IOException;
import java.util.ArrayList;

public class CreditCardInfo implements Message {
    public ArrayList<CreditCardError> errors;
    public String formattedName;
    public String paymentGatewayName;
    public AuthPermit cardId;
    public AuthPermit paymentGatewayId;
    public String displayName;
    /**
     * Read with readLong and written with writeInt64; it is required, so a null here makes
     * writeFields throw.
     */
    public Long createdAt;
    public PaymentAmount minimumPaymentAmount;
    public String encrypted3dsPageBody;
    public CreditCardStatus status;
    /**
     * Boxed, so an unset value (null) can be told apart from false; it is required, and
     * writeFields writes it even when it is false.
     */
    public Boolean isDefault;
    public CreditCardType type;
    public String card3dsUrl;
    /**
     * Primitive, so it defaults to false and is never null; writeFields sends it only when true,
     * so a false value and a missing field read back the same.
     */
    public boolean cvvRequired;
    public String holderName;
    public String expireYear;
    public String expireMonth;
    public TransactionalFee transactionalFee;
    public AuthPermit merchantId;

    /**
     * Writes only the data fields, without the id; writeTo calls it after writing 160 as field 1.
     * The required checks are interleaved with the writes, so a null status throws only after
     * cardId has been passed to the holder.
     */
    public void writeFields(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        // Fields are only written when this exact class is being serialized.
        cls = (cls == null || !cls.equals(CreditCardInfo.class)) ? cls : null;
        if (cls != null) {
            return;
        }
        if (this.cardId == null) {
            throw new MissingFieldException("CreditCardInfo", "cardId");
        }
        // When z is true, the expected class is passed with the nested message, otherwise null;
        // every nested field below follows the same pattern.
        valueHolder.writeNestedMessage(1, z, z ? AuthPermit.class : null, this.cardId);
        if (this.status == null) {
            throw new MissingFieldException("CreditCardInfo", "status");
        }
        valueHolder.writeInt32(3, this.status.value);
        // A null list writes nothing; otherwise each element becomes its own field 9 entry, in
        // list order, and readField rebuilds the list by appending.
        if (this.errors != null) {
            for (CreditCardError error : this.errors) {
                valueHolder.writeNestedMessage(9, z, z ? CreditCardError.class : null, error);
            }
        }
        if (this.isDefault == null) {
            throw new MissingFieldException("CreditCardInfo", "isDefault");
        }
        valueHolder.writeBool(10, this.isDefault);
        if (this.displayName != null) {
            valueHolder.writeStringField(11, this.displayName);
        }
        if (this.paymentGatewayId == null) {
            throw new MissingFieldException("CreditCardInfo", "paymentGatewayId");
        }
        valueHolder.writeNestedMessage(16, z, z ? AuthPermit.class : null, this.paymentGatewayId);
        if (this.type != null) {
            valueHolder.writeInt32(17, this.type.value);
        }
        if (this.paymentGatewayName != null) {
            valueHolder.writeStringField(18, this.paymentGatewayName);
        }
        if (this.formattedName != null) {
            valueHolder.writeStringField(19, this.formattedName);
        }
        if (this.createdAt == null) {
            throw new MissingFieldException("CreditCardInfo", "createdAt");
        }
        valueHolder.writeInt64(20, this.createdAt);
        if (this.cvvRequired) {
            valueHolder.writeBool(25, this.cvvRequired);
        }
        if (this.holderName != null) {
            valueHolder.writeStringField(26, this.holderName);
        }
        if (this.expireYear != null) {
            valueHolder.writeStringField(27, this.expireYear);
        }
        if (this.expireMonth != null) {
            valueHolder.writeStringField(28, this.expireMonth);
        }
        if (this.card3dsUrl != null) {
            valueHolder.writeStringField(29, this.card3dsUrl);
        }
        if (this.merchantId != null) {
            valueHolder.writeNestedMessage(38, z, z ? AuthPermit.class : null, this.merchantId);
        }
        if (this.minimumPaymentAmount != null) {
            valueHolder.writeNestedMessage(39, z, z ? PaymentAmount.class : null, this.minimumPaymentAmount);
        }
        if (this.transactionalFee != null) {
            valueHolder.writeNestedMessage(40, z, z ? TransactionalFee.class : null, this.transactionalFee);
        }
        if (this.encrypted3dsPageBody != null) {
            valueHolder.writeStringField(41, this.encrypted3dsPageBody);
        }
    }

    @Override
    public boolean isInitialized() {
        // These five required fields are the ones writeFields throws on and the ones print marks
        // with an asterisk.
        return this.cardId != null && this.status != null && this.isDefault != null && this.paymentGatewayId != null && this.createdAt != null;
    }

    @Override
    public boolean readField(ProtoReader protoReader, TypeRegistry typeRegistry, int i) throws IOException {
        switch (i) {
            case 1:
                this.cardId = (AuthPermit) protoReader.readMessage(typeRegistry);
                break;
            case 3:
                CreditCardStatus status;
                int j = protoReader.readInt();
                // 13 is tested first and maps to ACCEPTED_PENDING; 1 to 5 and 10 to 12 map to the
                // other constants. Every other integer, such as 0, 7 or 14, gives null and so
                // fails isInitialized.
                if (j != 13) {
                    switch (j) {
                        case 1:
                            status = CreditCardStatus.NOT_VALIDATED;
                            break;
                        case 2:
                            status = CreditCardStatus.ACCEPTED;
                            break;
                        case 3:
                            status = CreditCardStatus.REJECTED;
                            break;
                        case 4:
                            status = CreditCardStatus.DELETED;
                            break;
                        case 5:
                            status = CreditCardStatus.EXPIRED;
                            break;
                        default:
                            switch (j) {
                                case 10:
                                    status = CreditCardStatus.ERROR;
                                    break;
                                case 11:
                                    status = CreditCardStatus.PROCESSING_3DS;
                                    break;
                                case 12:
                                    status = CreditCardStatus.VALIDATING_3DS;
                                    break;
                                default:
                                    status = null;
                                    break;
                            }
                    }
                } else {
                    status = CreditCardStatus.ACCEPTED_PENDING;
                }
                this.status = status;
                break;
            case 9:
                // The list is created on the first field 9, so it stays null when no errors were
                // read; each later field 9 appends rather than replaces.
                if (this.errors == null) {
                    this.errors = new ArrayList<>();
                }
                this.errors.add((CreditCardError) protoReader.readMessage(typeRegistry));
                break;
            case 10:
                this.isDefault = protoReader.readBool();
                break;
            case 11:
                this.displayName = protoReader.readString();
                break;
            case 16:
                this.paymentGatewayId = (AuthPermit) protoReader.readMessage(typeRegistry);
                break;
            case 17:
                // Unlike status, type is decoded through CreditCardType.fromValue, and whatever
                // that returns is stored as is.
                this.type = CreditCardType.fromValue(protoReader.readInt());
                break;
            case 18:
                this.paymentGatewayName = protoReader.readString();
                break;
            case 19:
                this.formattedName = protoReader.readString();
                break;
            case 20:
                this.createdAt = protoReader.readLong();
                break;
            case 25:
                this.cvvRequired = protoReader.readBool();
                break;
            case 26:
                this.holderName = protoReader.readString();
                break;
            case 27:
                this.expireYear = protoReader.readString();
                break;
            case 28:
                this.expireMonth = protoReader.readString();
                break;
            case 29:
                this.card3dsUrl = protoReader.readString();
                break;
            case 38:
                this.merchantId = (AuthPermit) protoReader.readMessage(typeRegistry);
                break;
            case 39:
                this.minimumPaymentAmount = (PaymentAmount) protoReader.readMessage(typeRegistry);
                break;
            case 40:
                this.transactionalFee = (TransactionalFee) protoReader.readMessage(typeRegistry);
                break;
            case 41:
                this.encrypted3dsPageBody = protoReader.readString();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public int getId() {
        return 160;
    }

    @Override
    public final DebugWriter appendTo(DebugWriter debugWriter) {
        MessageHelper.describe(this, debugWriter);
        return debugWriter;
    }

    @Override
    public void print(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("CreditCardInfo{");
        String str = "}";
        if (renderContext.isDepthExceeded()) {
            str = "..}";
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
            fieldPrinter.printMessage(1, "cardId*", this.cardId);
            fieldPrinter.printValue(this.status, 3, "status*");
            // The errors list is printed as a whole by printList, which receives null when no
            // errors were read.
            fieldPrinter.printList(9, "errors", this.errors);
            fieldPrinter.printValue(this.isDefault, 10, "isDefault*");
            fieldPrinter.printString(11, "displayName", this.displayName);
            fieldPrinter.printMessage(16, "paymentGatewayId*", this.paymentGatewayId);
            fieldPrinter.printValue(this.type, 17, "type");
            fieldPrinter.printString(18, "paymentGatewayName", this.paymentGatewayName);
            fieldPrinter.printString(19, "formattedName", this.formattedName);
            fieldPrinter.printValue(this.createdAt, 20, "createdAt*");
            fieldPrinter.printValue(this.cvvRequired, 25, "cvvRequired");
            fieldPrinter.printString(26, "holderName", this.holderName);
            fieldPrinter.printString(27, "expireYear", this.expireYear);
            fieldPrinter.printString(28, "expireMonth", this.expireMonth);
            fieldPrinter.printString(29, "card3dsUrl", this.card3dsUrl);
            fieldPrinter.printMessage(38, "merchantId", this.merchantId);
            fieldPrinter.printMessage(39, "minimumPaymentAmount", this.minimumPaymentAmount);
            fieldPrinter.printMessage(40, "transactionalFee", this.transactionalFee);
            fieldPrinter.printString(41, "encrypted3dsPageBody", this.encrypted3dsPageBody);
        }
        debugWriter.append(str);
    }

    @Override
    public void writeTo(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        if (cls != null) {
            if (!cls.equals(CreditCardInfo.class)) {
                // Uses getClass(), so the message names the runtime class, which differs from
                // CreditCardInfo for a subclass.
                throw new RuntimeException(Texts.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(cls)));
            }
        }
        // The id goes first, before any data field written by writeFields.
        valueHolder.writeIntField(1, 160);
        writeFields(valueHolder, z, cls);
    }

    @Override
    public final void readFrom(ProtoReader protoReader, TypeRegistry typeRegistry) throws IOException {
        MessageHelper.readMessage(this, protoReader, typeRegistry);
    }

    @Override
    public String toString() {
        int flags = MessageHelper.flags;
        // Rendered through DebugStrings with a DriverStatsWriter over this object.
        return DebugStrings.render(new DriverStatsWriter(this, 24));
    }
}
