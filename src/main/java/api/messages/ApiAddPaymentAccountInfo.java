/*
 * Holds one payment account entry (a gateway id, a name, a gateway kind, an optional client key
 * and a sandbox flag) and moves it to and from the wire as message 1116. writeWithId puts the id
 * in field 1 and then calls writeFields, which writes fields 2 to 6 in that order. readField fills
 * the same fields back one number at a time and turns the gateway's integer through
 * decodePaymentGateway. isValid and writeFields both require every field except clientKey.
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

public class ApiAddPaymentAccountInfo implements Message {

    
    public FormState paymentGatewayId;
    
    public String name;
    
    /**
     * Sent as its numeric code in field 4 and rebuilt by decodePaymentGateway, so a code with no
     * case there reads back as null.
     */
    public PaymentGateway paymentGateway;
    
    /**
     * Only optional field: left out of the output when null and ignored by isValid.
     */
    public String clientKey;
    
    public Boolean sandbox;

    /**
     * Fields are written only when ctx_ is null or names this class. For any other class
     * ctx_realType_ stays non-null and nothing is written. Each required field is checked just
     * before it is written, so a missing sandbox throws after fields 2 to 5 have already gone to
     * output_.
     */
    public void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_child_ = null;
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiAddPaymentAccountInfo.class)) {
                ctx_realType_ = null;
            }
        }
        if (ctx_realType_ == null) {
            if (paymentGatewayId == null) {
                throw new MissingFieldException("ApiAddPaymentAccountInfo", "paymentGatewayId");
            }
            // ctx_child_ is always null here, so the nested FormState is tagged with its class
            // only when parent_ is true.
            output_.writeNestedMessage(2, parent_, (parent_) ? FormState.class : ctx_child_, paymentGatewayId);
            if (name == null) {
                throw new MissingFieldException("ApiAddPaymentAccountInfo", "name");
            }
            output_.writeStringField(3, name);
            if (paymentGateway == null) {
                throw new MissingFieldException("ApiAddPaymentAccountInfo", "paymentGateway");
            }
            output_.writeInt32(4, paymentGateway.code);
            if (clientKey != null) {
                output_.writeStringField(5, clientKey);
            }
            if (sandbox == null) {
                throw new MissingFieldException("ApiAddPaymentAccountInfo", "sandbox");
            }
            // sandbox is unboxed here, which is only reached after the null check above.
            output_.writeBool(6, sandbox);
        }
    }

    @Override
    public boolean isValid() {
        // Matches the checks in writeFields: true exactly when all fields but clientKey are set,
        // so a valid instance never makes writeFields throw.
        return ((((paymentGatewayId != null)&&(name != null))&&(paymentGateway != null))&&(sandbox != null));
    }

    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry_, int number_)
            throws IOException {
        // Returns true for the field numbers 2 to 6 it knows and false for any other number, such
        // as 1, where writeWithId puts the message id.
        boolean inParent_ = true;
        switch (number_) {
            case 6:
                sandbox = in.readBool();
                return inParent_;
            case 5:
                clientKey = in.readString();
                return inParent_;
            case 4:
                paymentGateway = decodePaymentGateway(in.readInt());
                return inParent_;
            case 3:
                name = in.readString();
                return inParent_;
            case 2:
                // A repeated field 2 replaces the earlier value instead of merging into it.
                paymentGatewayId = ((FormState) in.readMessage(extensionRegistry_));
                return inParent_;
        }
        return false;
    }

    @Override
    public int getId() {
        return  1116;
    }

    @Override
    public final DebugWriter writeJson(DebugWriter out_) {
        MessageHelper.writeJson(this, out_);
        return out_;
    }

    @Override
    public void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiAddPaymentAccountInfo{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            FieldPrinter p_ = new FieldPrinter(out_, ctx_);
            p_.printMessage(2, "paymentGatewayId*", paymentGatewayId);
            p_.printString(3, "name*", name);
            p_.printValue(paymentGateway, 4, "paymentGateway*");
            p_.printString(5, "clientKey", clientKey);
            p_.printValue(sandbox, 6, "sandbox*");
            out_.append("}");
        }
    }

    @Override
    public void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        // ctx_ names the class the caller expects. Any class other than this one is rejected with
        // a RuntimeException before anything is written.
        if ((ctx_ == null)||ctx_.equals(ApiAddPaymentAccountInfo.class)) {
            output_.writeIntField(1, 1116);
            writeFields(output_, parent_, ctx_);
        } else {
            throw new RuntimeException(("" + getClass()+" does not extends "+ctx_));
        }
    }

    @Override
    public final void mergeFrom(ProtoReader in, ExtensionRegistry extensionRegistry_)
            throws IOException {
        MessageHelper.mergeFrom(this, in, extensionRegistry_);
    }

    @Override
    public String toString() {
        return LogFactory.describe(new TextSupplier(1, this));
    }

    /**
     * Maps a wire code to its gateway. Codes with no case, such as 3, 10 or anything above 20,
     * leave value_ null. Example: 5 gives PAYURU, while 3 gives null, and the message then fails
     * isValid and makes writeFields throw.
     */
    private static PaymentGateway decodePaymentGateway(int code_) {
        PaymentGateway value_ = null;
        switch (code_) {
            case 0:
                value_ = PaymentGateway.PAY_GATE;
                break;
            case 1:
                value_ = PaymentGateway.BRAINTREE;
                break;
            case 2:
                value_ = PaymentGateway.STRIPE;
                break;
            case 4:
                value_ = PaymentGateway.PAYU;
                break;
            case 5:
                value_ = PaymentGateway.PAYURU;
                break;
            case 6:
                value_ = PaymentGateway.HYPERPAY;
                break;
            case 7:
                value_ = PaymentGateway.MERCADO_PAGO;
                break;
            case 8:
                value_ = PaymentGateway.OBSOLETE_PAYFORT_START;
                break;
            case 9:
                value_ = PaymentGateway.CHECKOUT_COM;
                break;
            case 11:
                value_ = PaymentGateway.BEPAID;
                break;
            case 12:
                value_ = PaymentGateway.FENVIBEX;
                break;
            case 13:
                value_ = PaymentGateway.WHOOSH;
                break;
            case 14:
                value_ = PaymentGateway.MOCK;
                break;
            case 15:
                value_ = PaymentGateway.CREDIMAX;
                break;
            case 16:
                value_ = PaymentGateway.SMPAY;
                break;
            case 17:
                value_ = PaymentGateway.FIRST_ATLANTIC_COMMERCE;
                break;
            case 18:
                value_ = PaymentGateway.OMANNET;
                break;
            case 19:
                value_ = PaymentGateway.ZOOZ;
                break;
            case 20:
                value_ = PaymentGateway.SMART_PAY;
                break;
        }
        return value_;
    }

}
