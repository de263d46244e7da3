/*
 * Returns a list of payment account entries as message 1115, each one an ApiAddPaymentAccountInfo
 * nested under repeated field 2. readField adds one entry per field-2 occurrence, creating the
 * list lazily. writeFields sends them back in order after writeWithId has written the id. isValid
 * checks nothing here, not even the entries, so a missing required field inside an entry is not
 * caught at this level.
 */
package api.messages;

import app.core.ValueHolder;
import app.update.flow.FieldPrinter;
import debug.DebugWriter;
import logging.LogFactory;
import logging.TextSupplier;
import protocol.ExtensionRegistry;
import protocol.Message;
import protocol.MessageHelper;
import protocol.ProtoReader;
import render.RenderContext;

import java.io.IOException;
import java.util.ArrayList;

public final class ApiAddPaymentAccountInfoResponse implements Message {

    
    public ArrayList<ApiAddPaymentAccountInfo> addPaymentAccountInfos;

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry_, int number_)
            throws IOException {
        // Returns true only for field 2; false for any other number tells the caller the field was
        // not consumed.
        boolean inParent_ = true;
        switch (number_) {
            case 2:
                // Created on the first entry, so a response without entries keeps the field null.
                if (addPaymentAccountInfos == null) {
                    addPaymentAccountInfos = new ArrayList<ApiAddPaymentAccountInfo>();
                }
                // Each entry is read as its own message and appended, so the list order follows
                // the order on the wire.
                addPaymentAccountInfos.add(((ApiAddPaymentAccountInfo) in.readMessage(extensionRegistry_)));
                return inParent_;
        }
        return false;
    }

    @Override
    public final int getId() {
        return  1115;
    }

    @Override
    public final DebugWriter writeJson(DebugWriter out_) {
        MessageHelper.writeJson(this, out_);
        return out_;
    }

    @Override
    public final void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiAddPaymentAccountInfoResponse{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            FieldPrinter p_ = new FieldPrinter(out_, ctx_);
            p_.printList(2, "addPaymentAccountInfos", addPaymentAccountInfos);
            out_.append("}");
        }
    }

    @Override
    public final void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        // A context naming any other class throws; null or this class writes id 1115 and then the
        // fields.
        if ((ctx_ == null)||ctx_.equals(ApiAddPaymentAccountInfoResponse.class)) {
            output_.writeIntField(1, 1115);
            writeFields(output_, parent_, ctx_);
        } else {
            throw new RuntimeException(("" + ApiAddPaymentAccountInfoResponse.class+" does not extends "+ctx_));
        }
    }

    protected void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_child_ = null;
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiAddPaymentAccountInfoResponse.class)) {
                ctx_realType_ = null;
            }
        }
        // Skipped entirely when ctx_ names a different class; otherwise a null list writes
        // nothing.
        if (ctx_realType_ == null) {
            if (addPaymentAccountInfos!= null) {
                for (ApiAddPaymentAccountInfo msg_: addPaymentAccountInfos) {
                    // Unlike the FormState lists, each entry is passed null as its class even when
                    // parent_ is true.
                    output_.writeNestedMessage(2, parent_, (parent_)?null:ctx_child_, msg_);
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
        return LogFactory.describe(new TextSupplier(2, this));
    }

}
