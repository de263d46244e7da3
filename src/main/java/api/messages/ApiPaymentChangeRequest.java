/*
 * Asks to change an order's payment to a given amount as message 1737: money in field 1 and the
 * order id in field 2, both nested messages and both required. readField decodes them by number.
 * writeFields checks and writes money first, then the order id. isValid requires both. toString
 * renders through appendTo with the default context.
 */
package api.messages;

import app.core.ValueHolder;
import app.payment.FormState;
import app.update.flow.FieldPrinter;
import debug.DebugWriter;
import protocol.ExtensionRegistry;
import protocol.Message;
import protocol.MessageHelper;
import protocol.MissingFieldException;
import protocol.ProtoReader;
import render.RenderContext;

import java.io.IOException;

public final class ApiPaymentChangeRequest implements Message {

    
    public ApiMoney money;
    
    public FormState orderId;

    @Override
    public final boolean isValid() {
        return ((money != null)&&(orderId != null));
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry_, int number_)
            throws IOException {
        // Only fields 1 and 2 are recognised; other numbers return false.
        boolean inParent_ = true;
        switch (number_) {
            case 2:
                orderId = ((FormState) in.readMessage(extensionRegistry_));
                return inParent_;
            case 1:
                money = ((ApiMoney) in.readMessage(extensionRegistry_));
                return inParent_;
        }
        return false;
    }

    @Override
    public final int getId() {
        return  1737;
    }

    @Override
    public final DebugWriter writeJson(DebugWriter out_) {
        MessageHelper.writeJson(this, out_);
        return out_;
    }

    @Override
    public final void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiPaymentChangeRequest{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            FieldPrinter p_ = new FieldPrinter(out_, ctx_);
            p_.printMessage(1, "money*", money);
            p_.printMessage(2, "orderId*", orderId);
            out_.append("}");
        }
    }

    @Override
    public final void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        // Accepts only a null context or this class; anything else throws before writing.
        if ((ctx_ == null)||ctx_.equals(ApiPaymentChangeRequest.class)) {
            output_.writeIntField(1, 1737);
            writeFields(output_, parent_, ctx_);
        } else {
            throw new RuntimeException(("" + ApiPaymentChangeRequest.class+" does not extends "+ctx_));
        }
    }

    protected void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_child_ = null;
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiPaymentChangeRequest.class)) {
                ctx_realType_ = null;
            }
        }
        // Nothing is written when ctx_ names another class. Otherwise money is checked and written
        // before orderId, so a missing orderId throws after money has been written.
        if (ctx_realType_ == null) {
            if (money == null) {
                throw new MissingFieldException("ApiPaymentChangeRequest", "money");
            }
            // Nested messages get their declared class only when parent_ is true; ctx_child_ is
            // always null.
            output_.writeNestedMessage(1, parent_, (parent_)?ApiMoney.class:ctx_child_, money);
            if (orderId == null) {
                throw new MissingFieldException("ApiPaymentChangeRequest", "orderId");
            }
            output_.writeNestedMessage(2, parent_, (parent_)?FormState.class:ctx_child_, orderId);
        }
    }

    @Override
    public final void mergeFrom(ProtoReader in, ExtensionRegistry extensionRegistry_)
            throws IOException {
        MessageHelper.mergeFrom(this, in, extensionRegistry_);
    }

    @Override
    public final String toString() {
        DebugWriter out_ = new DebugWriter();
        appendTo(out_, RenderContext.DEFAULT);
        return out_.toString();
    }

}
