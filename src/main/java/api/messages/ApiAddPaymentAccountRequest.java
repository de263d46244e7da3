/*
 * Asks to add a payment account as message 1105: a required gateway id in field 2, repeated data
 * tuples in field 3, an optional encryption key in field 4 and optional raw bytes in field 5.
 * readField decodes each field by number, appending tuples to a list it creates on first use.
 * writeFields checks the gateway id, then writes the fields in numeric order, skipping any
 * optional field that is null. isValid looks only at the gateway id.
 */
package api.messages;

import app.core.ValueHolder;
import app.payment.FormState;
import app.update.flow.FieldPrinter;
import debug.DebugWriter;
import logging.LogFactory;
import logging.TextSupplier;
import protocol.ExtensionRegistry;
import protocol.Message;
import protocol.MessageHelper;
import protocol.MissingFieldException;
import protocol.ProtoReader;
import render.RenderContext;

import java.io.IOException;
import java.util.ArrayList;

public final class ApiAddPaymentAccountRequest implements Message {

    
    public FormState paymentGatewayId;
    
    /**
     * Grows by one tuple per field 3 read. It is written back in list order, each tuple tagged
     * PaymentAccountDataTuple when parent_ is true.
     */
    public ArrayList<PaymentAccountDataTuple> data;
    
    public String encryptionKey;
    
    /**
     * Written as raw bytes in field 5 only when non-null. The array is stored as read, with no
     * defensive copy.
     */
    public byte[] requestData;

    /**
     * Sets only the required field, so an instance built with a non-null id already passes
     * isValid.
     */
    public ApiAddPaymentAccountRequest(FormState paymentGatewayId) {
        super();
        this.paymentGatewayId = paymentGatewayId;
    }

    /**
     * Leaves every field null. paymentGatewayId must be set before writing, or writeFields throws
     * MissingFieldException.
     */
    public ApiAddPaymentAccountRequest() {
    }

    @Override
    public final boolean isValid() {
        return (paymentGatewayId != null);
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry_, int number_)
            throws IOException {
        // Known numbers 2 to 5 return true; anything else returns false without reading.
        boolean inParent_ = true;
        switch (number_) {
            case 5:
                requestData = in.readBytes();
                return inParent_;
            case 4:
                encryptionKey = in.readString();
                return inParent_;
            case 3:
                // The list is created lazily, so a request without tuples reads back with data
                // null.
                if (data == null) {
                    data = new ArrayList<PaymentAccountDataTuple>();
                }
                data.add(((PaymentAccountDataTuple) in.readMessage(extensionRegistry_)));
                return inParent_;
            case 2:
                // A second field 2 overwrites the first.
                paymentGatewayId = ((FormState) in.readMessage(extensionRegistry_));
                return inParent_;
        }
        return false;
    }

    @Override
    public final int getId() {
        return  1105;
    }

    @Override
    public final DebugWriter writeJson(DebugWriter out_) {
        MessageHelper.writeJson(this, out_);
        return out_;
    }

    @Override
    public final void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiAddPaymentAccountRequest{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            FieldPrinter p_ = new FieldPrinter(out_, ctx_);
            p_.printMessage(2, "paymentGatewayId*", paymentGatewayId);
            p_.printList(3, "data", data);
            p_.printString(4, "encryptionKey", encryptionKey);
            p_.printValue(requestData, 5, "requestData");
            out_.append("}");
        }
    }

    @Override
    public final void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        if ((ctx_ == null)||ctx_.equals(ApiAddPaymentAccountRequest.class)) {
            output_.writeIntField(1, 1105);
            writeFields(output_, parent_, ctx_);
        } else {
            throw new RuntimeException(("" + ApiAddPaymentAccountRequest.class+" does not extends "+ctx_));
        }
    }

    protected void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_child_ = null;
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiAddPaymentAccountRequest.class)) {
                ctx_realType_ = null;
            }
        }
        // Nothing is written when ctx_ names another class. Otherwise the required id is checked
        // first, so a missing id throws before any field reaches output_.
        if (ctx_realType_ == null) {
            if (paymentGatewayId == null) {
                throw new MissingFieldException("ApiAddPaymentAccountRequest", "paymentGatewayId");
            }
            output_.writeNestedMessage(2, parent_, (parent_)?FormState.class:ctx_child_, paymentGatewayId);
            // Optional fields that are null are skipped instead of written as empty values.
            if (data!= null) {
                for (PaymentAccountDataTuple msg_: data) {
                    output_.writeNestedMessage(3, parent_, (parent_)?PaymentAccountDataTuple.class:ctx_child_, msg_);
                }
            }
            if (encryptionKey != null) {
                output_.writeStringField(4, encryptionKey);
            }
            if (requestData != null) {
                output_.writeBytesField(5, requestData);
            }
        }
    }

    @Override
    public final void mergeFrom(ProtoReader in, ExtensionRegistry extensionRegistry_)
            throws IOException {
        MessageHelper.mergeFrom(this, in, extensionRegistry_);
    }

    @Override
    public final String toString() {
        return LogFactory.describe(new TextSupplier(3, this));
    }

}
