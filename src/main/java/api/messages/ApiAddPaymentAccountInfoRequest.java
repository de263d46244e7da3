/*
 * Carries a list of gateway ids as message 1114, each written as a repeated nested FormState under
 * field 2. readField appends one entry per field-2 occurrence and creates the list on first use.
 * writeFields writes the entries back in list order. No field is required, so isValid returns true
 * and a null or empty list writes nothing after the id.
 */
package api.messages;

import app.core.ValueHolder;
import app.payment.FormState;
import app.update.flow.FieldPrinter;
import debug.DebugWriter;
import protocol.ExtensionRegistry;
import protocol.Message;
import protocol.MessageHelper;
import protocol.ProtoReader;
import render.RenderContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ApiAddPaymentAccountInfoRequest implements Message {

    
    public List<FormState> paymentGatewayIds;

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry_, int number_)
            throws IOException {
        // Only field 2 is recognised; any other number returns false and leaves the list
        // untouched.
        boolean inParent_ = true;
        switch (number_) {
            case 2:
                // The list stays null until the first field 2 arrives, so a message with no ids
                // reads back as null rather than an empty list.
                if (paymentGatewayIds == null) {
                    paymentGatewayIds = new ArrayList<FormState>();
                }
                paymentGatewayIds.add(((FormState) in.readMessage(extensionRegistry_)));
                return inParent_;
        }
        return false;
    }

    @Override
    public final int getId() {
        return  1114;
    }

    @Override
    public final DebugWriter writeJson(DebugWriter out_) {
        MessageHelper.writeJson(this, out_);
        return out_;
    }

    @Override
    public final void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiAddPaymentAccountInfoRequest{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            FieldPrinter p_ = new FieldPrinter(out_, ctx_);
            p_.printList(2, "paymentGatewayIds", paymentGatewayIds);
            out_.append("}");
        }
    }

    @Override
    public final void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        // Accepts only a null context or this class; any other class throws before the id is
        // written.
        if ((ctx_ == null)||ctx_.equals(ApiAddPaymentAccountInfoRequest.class)) {
            output_.writeIntField(1, 1114);
            writeFields(output_, parent_, ctx_);
        } else {
            throw new RuntimeException(("" + ApiAddPaymentAccountInfoRequest.class+" does not extends "+ctx_));
        }
    }

    protected void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_child_ = null;
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiAddPaymentAccountInfoRequest.class)) {
                ctx_realType_ = null;
            }
        }
        // With a context naming another class nothing is written. Otherwise each id is written in
        // order, tagged FormState when parent_ is true and null otherwise.
        if (ctx_realType_ == null) {
            if (paymentGatewayIds!= null) {
                for (FormState msg_: paymentGatewayIds) {
                    output_.writeNestedMessage(2, parent_, (parent_)?FormState.class:ctx_child_, msg_);
                }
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
        // Renders through appendTo with the default context instead of the logging helper used by
        // the sibling messages.
        DebugWriter out_ = new DebugWriter();
        appendTo(out_, RenderContext.DEFAULT);
        return out_.toString();
    }

}
