/*
 * Returns the added account as message 1106, with one required PaymentAccount nested in field 2.
 * readField accepts the nested message as a PaymentAccount, so a subclass instance such as
 * ApiApplePayAccount can be held. appendTo renders the field by hand through a FieldRenderContext
 * instead of a FieldPrinter. writeFields throws when the account is missing, which matches
 * isValid.
 */
package api.messages;

import app.core.ValueHolder;
import debug.DebugWriter;
import logging.LogFactory;
import logging.TextSupplier;
import protocol.ExtensionRegistry;
import protocol.Message;
import protocol.MessageHelper;
import protocol.MissingFieldException;
import protocol.ProtoReader;
import render.FieldRenderContext;
import render.RenderContext;

import java.io.IOException;

public final class ApiAddPaymentAccountResponse implements Message {

    
    public PaymentAccount paymentAccount;

    @Override
    public final boolean isValid() {
        return (paymentAccount != null);
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry_, int number_)
            throws IOException {
        boolean inParent_ = true;
        switch (number_) {
            case 2:
                // The decoded message is cast to PaymentAccount, so whatever subclass readMessage
                // produces is kept as is.
                paymentAccount = ((PaymentAccount) in.readMessage(extensionRegistry_));
                return inParent_;
        }
        return false;
    }

    @Override
    public final int getId() {
        return  1106;
    }

    @Override
    public final DebugWriter writeJson(DebugWriter out_) {
        MessageHelper.writeJson(this, out_);
        return out_;
    }

    @Override
    public final void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiAddPaymentAccountResponse{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            // Settings for field 2 decide whether it is hidden, whether nulls are shown and
            // whether the nested account is collapsed.
            FieldRenderContext field_ = ctx_.field(2);
            // The field is printed unless it is hidden. A null account is printed only when the
            // context asks to show nulls.
            if (!field_.isHidden() && (paymentAccount != null || field_.showsNull())) {
                out_.builder.append("paymentAccount*");
                out_.append("=");
                if (paymentAccount == null) {
                    out_.append("null");
                } else if (!field_.isCollapsed()) {
                    // The account renders under a child context keyed by its own message id, so an
                    // ApiApplePayAccount is looked up as 1179 rather than as a plain
                    // PaymentAccount.
                    paymentAccount.appendTo(out_, field_.child(paymentAccount.getId()));
                } else {
                    out_.append("{..}");
                }
            }
            out_.append("}");
        }
    }

    @Override
    public final void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        if ((ctx_ == null)||ctx_.equals(ApiAddPaymentAccountResponse.class)) {
            output_.writeIntField(1, 1106);
            writeFields(output_, parent_, ctx_);
        } else {
            throw new RuntimeException(("" + ApiAddPaymentAccountResponse.class+" does not extends "+ctx_));
        }
    }

    protected void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_child_ = null;
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiAddPaymentAccountResponse.class)) {
                ctx_realType_ = null;
            }
        }
        if (ctx_realType_ == null) {
            // Checked before writing, so a response missing its account throws instead of sending
            // an empty field 2.
            if (paymentAccount == null) {
                throw new MissingFieldException("ApiAddPaymentAccountResponse", "paymentAccount");
            }
            // The nested account is given null as its class even when parent_ is true, unlike the
            // FormState fields elsewhere.
            output_.writeNestedMessage(2, parent_, (parent_)?null:ctx_child_, paymentAccount);
        }
    }

    @Override
    public final void mergeFrom(ProtoReader in, ExtensionRegistry extensionRegistry_)
            throws IOException {
        MessageHelper.mergeFrom(this, in, extensionRegistry_);
    }

    @Override
    public final String toString() {
        return LogFactory.describe(new TextSupplier(4, this));
    }

}
