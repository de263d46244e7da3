/*
 * Holds one payment order and converts it to and from a tagged field stream. readField is called
 * once per incoming tag and fills the matching field, returning false for tags it does not know.
 * writeFields emits the fields in tag order and throws MissingFieldException for any of the seven
 * required ones left null, which are the same seven that isInitialized checks. writeTo puts the
 * message id 1124 ahead of the fields, and appendFields renders a debug string in which starred
 * names mark the required fields.
 */
package api.messages;

import api.proto.ExtensionRegistry;
import api.proto.Message;
import api.proto.MessageHelper;
import api.proto.MissingFieldException;
import api.proto.ProtoReader;
import app.payment.FormState;
import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;
import app.util.LayoutHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class PaymentOrder implements Message {
    /**
     * Raw bytes of tag 100, written back unchanged when non-null.
     */
    public byte[] responseData;
    /**
     * Boxed so that null can mean absent. It is required, and writeFields throws when it is null.
     */
    public Long requestedAt;
    public ApiMoney money;
    public ApiMoney appliedTransactionalFee;
    public TransactionalFee transactionalFee;
    public ApiMoney authorizationMoney;
    public FormState authorProfileId;
    /**
     * Raw list holding ApiError elements from repeated tag 13. It stays null until the first such
     * tag arrives, and each occurrence appends one entry.
     */
    public ArrayList errors;
    /**
     * Null both when unset and when the code read is unknown to PaymentMethodType.fromCode.
     */
    public PaymentMethodType methodType;
    public FormState payerProfileId;
    /**
     * Set by readField's inline decode of tag 3; an unknown code leaves it null.
     */
    public PaymentOrderStatus paymentOrderStatus;
    public FormState paymentOrderId;
    public FormState referenceId;
    public FormState paymentAccountId;
    /**
     * A primitive, so 0 stands for absent: writeFields skips it when it is 0, and a received 0
     * cannot be told apart from no value.
     */
    public long completedAt;

    public PaymentOrder() {
    }

    @Override
    public boolean isInitialized() {
        // Checks the seven fields writeFields requires; completedAt, the optional messages and the
        // error list play no part.
        return this.paymentOrderId != null && this.referenceId != null && this.paymentOrderStatus != null && this.authorProfileId != null && this.payerProfileId != null && this.methodType != null && this.requestedAt != null;
    }

    @Override
    public boolean readField(ProtoReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Set to false only by the innermost default, so every tag in 1-11, 13-15 and 100 counts
        // as consumed.
        boolean known = true;
        switch (tag) {
            case 1:
                this.paymentOrderId = (FormState) reader.readMessage(registry);
                break;
            case 2:
                this.referenceId = (FormState) reader.readMessage(registry);
                break;
            case 3:
                // Decoded in two stages: codes 1-3 match the outer switch, and anything else falls
                // into the nested switch for 10-15. For example, 14 misses the outer cases and
                // becomes PROCESSING_3DS, while 4 or 16 misses both and sets the status to null,
                // erasing any earlier value.
                int paymentOrderStatusCode = reader.readEnum();
                switch (paymentOrderStatusCode) {
                    case 1:
                        this.paymentOrderStatus = PaymentOrderStatus.PAID;
                        break;
                    case 2:
                        this.paymentOrderStatus = PaymentOrderStatus.PROCESSING;
                        break;
                    case 3:
                        this.paymentOrderStatus = PaymentOrderStatus.REJECTED;
                        break;
                    default:
                        switch (paymentOrderStatusCode) {
                            case 10:
                                this.paymentOrderStatus = PaymentOrderStatus.OBSOLETE_NO_FUNDS;
                                break;
                            case 11:
                                this.paymentOrderStatus = PaymentOrderStatus.AUTHORIZED;
                                break;
                            case 12:
                                this.paymentOrderStatus = PaymentOrderStatus.AUTHORIZED_VOIDED;
                                break;
                            case 13:
                                this.paymentOrderStatus = PaymentOrderStatus.REFUNDED;
                                break;
                            case 14:
                                this.paymentOrderStatus = PaymentOrderStatus.PROCESSING_3DS;
                                break;
                            case 15:
                                this.paymentOrderStatus = PaymentOrderStatus.VALIDATING_3DS;
                                break;
                            default:
                                this.paymentOrderStatus = null;
                                break;
                        }
                }
                break;
            case 4:
                this.authorProfileId = (FormState) reader.readMessage(registry);
                break;
            case 5:
                this.payerProfileId = (FormState) reader.readMessage(registry);
                break;
            case 6:
                // Decoded through PaymentMethodType.fromCode rather than inline like the status.
                this.methodType = PaymentMethodType.fromCode(reader.readEnum());
                break;
            case 7:
                // Autoboxed into the Long field, which marks requestedAt as present.
                this.requestedAt = reader.readInt64();
                break;
            case 8:
                this.completedAt = reader.readInt64();
                break;
            case 9:
                this.paymentAccountId = (FormState) reader.readMessage(registry);
                break;
            case 10:
                this.money = (ApiMoney) reader.readMessage(registry);
                break;
            case 11:
                this.authorizationMoney = (ApiMoney) reader.readMessage(registry);
                break;
            // Tags 13-15 and 100 are handled in nested switches. Tag 12 and any other unlisted tag
            // end with known set to false, so the method reports them as not consumed.
            default:
                switch (tag) {
                    case 13:
                        // Created lazily, so a message without errors keeps a null list and writes
                        // nothing for tag 13.
                        if (this.errors == null) {
                            this.errors = new ArrayList();
                        }
                        // Cast to ApiError; a message of another type under tag 13 would throw
                        // ClassCastException.
                        this.errors.add((ApiError) reader.readMessage(registry));
                        break;
                    case 14:
                        this.appliedTransactionalFee = (ApiMoney) reader.readMessage(registry);
                        break;
                    case 15:
                        this.transactionalFee = (TransactionalFee) reader.readMessage(registry);
                        break;
                    default:
                        switch (tag) {
                            case 100:
                                this.responseData = reader.readBytes();
                                break;
                            default:
                                known = false;
                                break;
                        }
                }
        }
        return known;
    }

    /**
     * Writes every field when stopAt is null or PaymentOrder, and nothing at all for any other
     * class. Required fields are checked in tag order, so the first null among tags 1-7 decides
     * which field the MissingFieldException names, and the fields before it have already gone to
     * out.
     */
    public void writeFields(ValueHolder out, boolean idWritten, Class stopAt) throws IOException {
        boolean handled = stopAt != null && stopAt.equals(PaymentOrder.class);
        Class stopClass = null;
        if (!handled) {
            stopClass = stopAt;
        }
        if (stopClass == null) {
            FormState paymentOrderId = this.paymentOrderId;
            if (paymentOrderId == null) {
                throw new MissingFieldException("ApiPaymentOrder", "paymentOrderId");
            }
            // With idWritten set, the nested field's class is passed along; otherwise null is
            // passed.
            out.writeNestedMessage(1, idWritten, idWritten ? FormState.class : null, paymentOrderId);
            FormState referenceId = this.referenceId;
            if (referenceId == null) {
                throw new MissingFieldException("ApiPaymentOrder", "referenceId");
            }
            out.writeNestedMessage(2, idWritten, idWritten ? FormState.class : null, referenceId);
            PaymentOrderStatus paymentOrderStatus = this.paymentOrderStatus;
            if (paymentOrderStatus == null) {
                throw new MissingFieldException("ApiPaymentOrder", "paymentOrderStatus");
            }
            // Enums are written by their explicit code, not their ordinal, so PROCESSING_3DS goes
            // out as 14.
            out.writeInt32(3, paymentOrderStatus.code);
            FormState authorProfileId = this.authorProfileId;
            if (authorProfileId == null) {
                throw new MissingFieldException("ApiPaymentOrder", "authorProfileId");
            }
            out.writeNestedMessage(4, idWritten, idWritten ? FormState.class : null, authorProfileId);
            FormState payerProfileId = this.payerProfileId;
            if (payerProfileId == null) {
                throw new MissingFieldException("ApiPaymentOrder", "payerProfileId");
            }
            out.writeNestedMessage(5, idWritten, idWritten ? FormState.class : null, payerProfileId);
            PaymentMethodType paymentMethod = this.methodType;
            if (paymentMethod == null) {
                throw new MissingFieldException("ApiPaymentOrder", "methodType");
            }
            out.writeInt32(6, paymentMethod.code);
            Long requestedAt = this.requestedAt;
            if (requestedAt == null) {
                throw new MissingFieldException("ApiPaymentOrder", "requestedAt");
            }
            out.writeInt64(7, requestedAt.longValue());
            // A zero value is skipped, matching the primitive field's use of 0 as absent.
            long completedAt = this.completedAt;
            if (completedAt != 0) {
                out.writeInt64(8, completedAt);
            }
            FormState paymentAccountId = this.paymentAccountId;
            if (paymentAccountId != null) {
                out.writeNestedMessage(9, idWritten, idWritten ? FormState.class : null, paymentAccountId);
            }
            ApiMoney apiMoney = this.money;
            if (apiMoney != null) {
                out.writeNestedMessage(10, idWritten, idWritten ? ApiMoney.class : null, apiMoney);
            }
            ApiMoney authorizationMoney = this.authorizationMoney;
            if (authorizationMoney != null) {
                out.writeNestedMessage(11, idWritten, idWritten ? ApiMoney.class : null, authorizationMoney);
            }
            // Each list entry becomes its own tag-13 field, in list order; an empty list writes
            // nothing.
            ArrayList arrayList = this.errors;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ApiError apiError = (ApiError) it.next();
                    out.writeNestedMessage(13, idWritten, idWritten ? ApiError.class : null, apiError);
                }
            }
            ApiMoney appliedTransactionalFee = this.appliedTransactionalFee;
            if (appliedTransactionalFee != null) {
                out.writeNestedMessage(14, idWritten, idWritten ? ApiMoney.class : null, appliedTransactionalFee);
            }
            TransactionalFee transactionalFee = this.transactionalFee;
            if (transactionalFee != null) {
                out.writeNestedMessage(15, idWritten, idWritten ? TransactionalFee.class : null, transactionalFee);
            }
            // Tag 100 is written last, after all lower tags.
            byte[] responseData = this.responseData;
            if (responseData != null) {
                out.writeBytesField(100, responseData);
            }
        }
    }

    /**
     * Leaves unknown-field rendering to MessageHelper and returns the writer it was given.
     */
    @Override
    public final DebugWriter initUnknownFields(DebugWriter debugWriter) {
        MessageHelper.appendUnknownFields(this, debugWriter);
        return debugWriter;
    }

    /**
     * Merging is left entirely to MessageHelper.mergeUnknownFields.
     */
    @Override
    public final void mergeFrom(ProtoReader reader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageHelper.mergeUnknownFields(this, reader, extensionRegistry);
    }

    /**
     * Message id; writeTo writes the same literal 1124 into field 1.
     */
    @Override
    public int getId() {
        return 1124;
    }

    @Override
    public void appendFields(DebugWriter debugWriter, RenderContext renderContext) {
        String str;
        debugWriter.append("ApiPaymentOrder{");
        // In shortened mode only the type name and '..}' are emitted, giving ApiPaymentOrder{..}.
        if (renderContext.isShortened()) {
            str = "..}";
        } else {
            // Starred labels mark the seven required fields, and fields are printed in tag order.
            FieldPrinter printer = new FieldPrinter(debugWriter, renderContext);
            printer.printMessage(1, "paymentOrderId*", this.paymentOrderId);
            printer.printMessage(2, "referenceId*", this.referenceId);
            printer.printValue(this.paymentOrderStatus, 3, "paymentOrderStatus*");
            printer.printMessage(4, "authorProfileId*", this.authorProfileId);
            printer.printMessage(5, "payerProfileId*", this.payerProfileId);
            printer.printValue(this.methodType, 6, "methodType*");
            printer.printValue(this.requestedAt, 7, "requestedAt*");
            // completedAt is boxed and always passed, so a 0 reaches the printer like any other
            // value.
            printer.printValue(Long.valueOf(this.completedAt), 8, "completedAt");
            printer.printMessage(9, "paymentAccountId", this.paymentAccountId);
            printer.printMessage(10, "money", this.money);
            printer.printMessage(11, "authorizationMoney", this.authorizationMoney);
            printer.printList(13, "errors", this.errors);
            printer.printMessage(14, "appliedTransactionalFee", this.appliedTransactionalFee);
            printer.printMessage(15, "transactionalFee", this.transactionalFee);
            printer.printValue(this.responseData, 100, "responseData");
            str = "}";
        }
        debugWriter.append(str);
    }

    @Override
    public void writeTo(ValueHolder valueHolder, boolean idWritten, Class stopAt) throws IOException {
        // Unlike the subclass messages, which defer to their parent, this class has no parent
        // writeTo to defer to, so it throws a RuntimeException naming both classes.
        if (stopAt != null && !stopAt.equals(PaymentOrder.class)) {
            throw new RuntimeException(LayoutHelper.join(String.valueOf(getClass()), " does not extends ", String.valueOf(stopAt)));
        }
        // The id is written before any of the fields.
        valueHolder.writeIntField(1, 1124);
        writeFields(valueHolder, idWritten, stopAt);
    }

    public String toString() {
        MessageSummary summary = new MessageSummary(this, 9);
        // static read of the helper's state before describing
        int token = MessageHelper.initToken;
        return LogFactory.describe(summary);
    }
}
