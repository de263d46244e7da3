/*
 * Answers a payment change as message 1738, with an optional error code in field 1. readField
 * turns the integer back into a PaymentChangeErrorCode through decodePaymentChangeErrorCode.
 * writeFields writes the field only when error is set. Because error may be null, isValid returns
 * true. appendTo prints the error field whenever it is not hidden, passing a null value to
 * appendValue unchanged.
 */
package api.messages;

import app.core.ValueHolder;
import debug.DebugWriter;
import logging.LogFactory;
import protocol.ExtensionRegistry;
import protocol.Message;
import protocol.MessageHelper;
import protocol.ProtoReader;
import render.FieldRenderContext;
import render.RenderContext;

import java.io.IOException;

public final class ApiPaymentChangeResponse implements Message {

    
    /**
     * Null means no error was reported. It is then left out of the output.
     */
    public PaymentChangeErrorCode error;

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry_, int number_)
            throws IOException {
        boolean inParent_ = true;
        switch (number_) {
            case 1:
                // An unknown code decodes to null, so a non-zero code reads back as no error.
                error = decodePaymentChangeErrorCode(in.readInt());
                return inParent_;
        }
        return false;
    }

    @Override
    public final int getId() {
        return  1738;
    }

    @Override
    public final DebugWriter writeJson(DebugWriter out_) {
        MessageHelper.writeJson(this, out_);
        return out_;
    }

    @Override
    public final void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiPaymentChangeResponse{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            FieldRenderContext field_ = ctx_.field(1);
            // Unlike the account response, this field does not check for null before printing.
            if (!field_.isHidden()) {
                out_.builder.append("error");
                out_.append("=");
                if (field_.isCollapsed()) {
                    out_.append("{..}");
                } else {
                    out_.appendValue(error);
                }
            }
            out_.append("}");
        }
    }

    @Override
    public final void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        if ((ctx_ == null)||ctx_.equals(ApiPaymentChangeResponse.class)) {
            output_.writeIntField(1, 1738);
            writeFields(output_, parent_, ctx_);
        } else {
            throw new RuntimeException(("" + ApiPaymentChangeResponse.class+" does not extends "+ctx_));
        }
    }

    protected void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiPaymentChangeResponse.class)) {
                ctx_realType_ = null;
            }
        }
        // Nothing is written when ctx_ names another class.
        if (ctx_realType_ == null) {
            if (error!= null) {
                // GENERAL_ERROR is the only value and is encoded as 0
                output_.writeInt32(1, 0);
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
        return LogFactory.describe(new ApiWriter(this, 6));
    }

    /**
     * Only code 0 has a case. Example: 0 gives GENERAL_ERROR, while 1 or -1 gives null.
     */
    private static PaymentChangeErrorCode decodePaymentChangeErrorCode(int code_) {
        PaymentChangeErrorCode value_ = null;
        switch (code_) {
            case 0:
                value_ = PaymentChangeErrorCode.GENERAL_ERROR;
                break;
        }
        return value_;
    }

}
