/*
 * Holds one stored payment account under message id 1111 and moves it between object members and a
 * numbered-field wire format. readField maps each incoming field number to a member, decoding enum
 * codes and nested messages. writeFields emits the members in ascending field-number order, throws
 * MissingFieldException when one of the six required members is null, and skips absent optional
 * ones. isValid checks the same six members, and appendTo prints them with an asterisk on each
 * required name. Merging from a stream and JSON output are handed to MessageHelper.
 */
package api.messages;

import app.payment.FormState;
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
import java.util.ArrayList;
import java.util.Iterator;

// (id: 1111), (name: ApiPaymentAccount)
public class PaymentAccount implements Message {

    /**
     * Although it is a Boolean, this member is required; null means unset and fails both isValid
     * and writeFields.
     */
    public Boolean isDefault;
    public FormState merchantId;
    public String paymentGatewayName;
    public PaymentAccountStatus status;
    public PaymentMethodType paymentType;
    public TransactionalFee transactionalFee;
    public String expireYear;
    public String expireMonth;
    public Long createdAt;
    public CardBrand type;
    /**
     * This is a primitive, unlike the other flags, so it cannot be unset and defaults to false.
     * writeFields emits it only when true, so a false value is simply absent on the wire.
     */
    public boolean cvvRequired;
    public ApiMoney minimumPaymentAmount;
    /**
     * Optional raw bytes under field number 100, printed by appendTo and written only when
     * non-null.
     */
    public byte[] responseData;
    public FormState paymentGatewayId;
    public FormState paymentAccountId;
    public String displayName;
    /**
     * Stays null until the first field-7 entry arrives; a null list and an empty list both write
     * nothing.
     */
    public ArrayList<ErrorData> errors;

    @Override
    public void appendTo(DebugWriter output, RenderContext ctx) {
        output.write("ApiPaymentAccount{");
        String end = "}";
        // Compact mode prints no fields and closes with '..}'; both paths share the single closing
        // write below.
        if (ctx.isCompact()) {
            end = "..}";
        } else {
            FieldPrinter printer = new FieldPrinter(output, ctx);
            printer.printMessage(2, "paymentAccountId*", paymentAccountId);
            printer.printValue(createdAt, 3, "createdAt*");
            printer.printValue(status, 4, "status*");
            printer.printMessage(5, "paymentGatewayId*", paymentGatewayId);
            printer.printList(7, "errors", errors);
            printer.printMessage(8, "merchantId", merchantId);
            printer.printMessage(9, "minimumPaymentAmount", minimumPaymentAmount);
            printer.printMessage(10, "transactionalFee", transactionalFee);
            printer.printString(13, "paymentGatewayName", paymentGatewayName);
            printer.printValue(paymentType, 20, "paymentType*");
            printer.printString(26, "displayName", displayName);
            printer.printValue(type, 27, "type");
            printer.printValue(cvvRequired, 28, "cvvRequired");
            printer.printString(29, "expireYear", expireYear);
            printer.printString(30, "expireMonth", expireMonth);
            printer.printValue(isDefault, 31, "isDefault*");
            printer.printValue(responseData, 100, "responseData");
        }
        output.write(end);
    }

    @Override
    public int getId() {
        return 1111;
    }

    @Override
    public boolean isValid() {
        // These six members are exactly the ones writeFields requires. Optional members such as
        // errors or displayName never affect validity.
        if (paymentAccountId == null || createdAt == null || status == null
                || paymentGatewayId == null || paymentType == null || isDefault == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int field) throws IOException {
        // Starts as null, so a status code outside the known set overwrites status with null. For
        // example, code 6 or 9 yields null, which then fails isValid.
        PaymentAccountStatus s = null;
        switch (field) {
            case 2:
                paymentAccountId = (FormState) in.readMessage(extensionRegistry);
                break;
            case 3:
                createdAt = Long.valueOf(in.readInt64());
                break;
            case 4:
                // The known codes are 1 to 5 and 10 to 13; nothing is mapped between 5 and 10.
                switch (in.readInt32()) {
                    case 1:
                        s = PaymentAccountStatus.NOT_VALIDATED;
                        break;
                    case 2:
                        s = PaymentAccountStatus.ACCEPTED;
                        break;
                    case 3:
                        s = PaymentAccountStatus.REJECTED;
                        break;
                    case 4:
                        s = PaymentAccountStatus.DELETED;
                        break;
                    case 5:
                        s = PaymentAccountStatus.EXPIRED;
                        break;
                    case 10:
                        s = PaymentAccountStatus.ERROR;
                        break;
                    case 11:
                        s = PaymentAccountStatus.PROCESSING_3DS;
                        break;
                    case 12:
                        s = PaymentAccountStatus.VALIDATING_3DS;
                        break;
                    case 13:
                        s = PaymentAccountStatus.ACCEPTED_PENDING;
                        break;
                }
                status = s;
                break;
            case 5:
                paymentGatewayId = (FormState) in.readMessage(extensionRegistry);
                break;
            case 7:
                // Each field-7 occurrence appends one ErrorData, so repeated entries add up
                // instead of replacing each other.
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add((ErrorData) in.readMessage(extensionRegistry));
                break;
            case 8:
                merchantId = (FormState) in.readMessage(extensionRegistry);
                break;
            case 9:
                minimumPaymentAmount = (ApiMoney) in.readMessage(extensionRegistry);
                break;
            case 10:
                transactionalFee = (TransactionalFee) in.readMessage(extensionRegistry);
                break;
            case 13:
                paymentGatewayName = in.readString();
                break;
            case 20:
                // Unlike status, the payment type and the card brand codes are decoded through
                // each enum's fromCode.
                paymentType = PaymentMethodType.fromCode(in.readInt32());
                break;
            case 26:
                displayName = in.readString();
                break;
            case 27:
                type = CardBrand.fromCode(in.readInt32());
                break;
            case 28:
                cvvRequired = in.readBool();
                break;
            case 29:
                expireYear = in.readString();
                break;
            case 30:
                expireMonth = in.readString();
                break;
            case 31:
                isDefault = Boolean.valueOf(in.readBool());
                break;
            case 100:
                responseData = in.readBytes();
                break;
            // An unknown number returns false and changes nothing; every handled case breaks to
            // the shared return of true.
            default:
                return false;
        }
        return true;
    }

    public void writeFields(ValueHolder out, boolean isRequest, Class<?> clazz) throws IOException {
        // This exact class is treated like null. Any other non-null class skips the whole body, so
        // nothing is written.
        if (clazz != null && clazz.equals(PaymentAccount.class)) {
            clazz = null;
        }
        if (clazz == null) {
            if (paymentAccountId == null) {
                throw new MissingFieldException("ApiPaymentAccount", "paymentAccountId");
            }
            // When isRequest is true, the nested writer receives the member's declared class,
            // otherwise null; every nested member below follows the same pattern.
            out.writeNestedMessage(2, isRequest, isRequest ? FormState.class : null, paymentAccountId);
            if (createdAt == null) {
                throw new MissingFieldException("ApiPaymentAccount", "createdAt");
            }
            out.writeInt64(3, createdAt.longValue());
            if (status == null) {
                throw new MissingFieldException("ApiPaymentAccount", "status");
            }
            out.writeInt32(4, status.code);
            if (paymentGatewayId == null) {
                throw new MissingFieldException("ApiPaymentAccount", "paymentGatewayId");
            }
            out.writeNestedMessage(5, isRequest, isRequest ? FormState.class : null, paymentGatewayId);
            // Errors are written as one field-7 entry per element, in list order, matching how
            // readField appends them.
            if (errors != null) {
                Iterator it = errors.iterator();
                while (it.hasNext()) {
                    out.writeNestedMessage(7, isRequest, isRequest ? ErrorData.class : null, (ErrorData) it.next());
                }
            }
            if (merchantId != null) {
                out.writeNestedMessage(8, isRequest, isRequest ? FormState.class : null, merchantId);
            }
            if (minimumPaymentAmount != null) {
                out.writeNestedMessage(9, isRequest, isRequest ? ApiMoney.class : null, minimumPaymentAmount);
            }
            if (transactionalFee != null) {
                out.writeNestedMessage(10, isRequest, isRequest ? TransactionalFee.class : null, transactionalFee);
            }
            if (paymentGatewayName != null) {
                out.writeStringField(13, paymentGatewayName);
            }
            // Required checks are mixed in with optional writes in field-number order. A null
            // paymentType therefore throws only after fields 2 to 13 have been written.
            if (paymentType == null) {
                throw new MissingFieldException("ApiPaymentAccount", "paymentType");
            }
            out.writeInt32(20, paymentType.code);
            if (displayName != null) {
                out.writeStringField(26, displayName);
            }
            if (type != null) {
                out.writeInt32(27, type.code);
            }
            if (cvvRequired) {
                out.writeBool(28, cvvRequired);
            }
            if (expireYear != null) {
                out.writeStringField(29, expireYear);
            }
            if (expireMonth != null) {
                out.writeStringField(30, expireMonth);
            }
            if (isDefault == null) {
                throw new MissingFieldException("ApiPaymentAccount", "isDefault");
            }
            out.writeBool(31, isDefault.booleanValue());
            if (responseData != null) {
                out.writeBytesField(100, responseData);
            }
        }
    }

    @Override
    public void writeWithId(ValueHolder out, boolean isRequest, Class<?> clazz) throws IOException {
        // Only null or this class is accepted; any other class throws a RuntimeException, because
        // there is no parent class to hand the call to.
        if (clazz == null || clazz.equals(PaymentAccount.class)) {
            out.writeIntField(1, 1111);
            writeFields(out, isRequest, clazz);
            return;
        }
        throw new RuntimeException(getClass() + " does not extends " + clazz);
    }

    @Override
    public final void mergeFrom(ProtoReader in, ExtensionRegistry extensionRegistry) throws IOException {
        // Reading from the stream is delegated to the shared MessageHelper, with this instance as
        // the target.
        MessageHelper.mergeFrom(this, in, extensionRegistry);
    }

    @Override
    public final DebugWriter writeJson(DebugWriter writer) {
        MessageHelper.writeJsonFields(this, writer);
        return writer;
    }

    @Override
    public String toString() {
        // The debug string is built the same way as in the sibling messages, here with the
        // constant 4.
        return LogFactory.toDebugString(new Company(this, 4));
    }
}
