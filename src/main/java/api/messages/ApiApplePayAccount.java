/*
 * Adds no fields of its own to PaymentAccount; it changes only the message id (1179), the rendered
 * name and how a context class is resolved. writeFields turns a context naming this class into
 * null, so PaymentAccount writes all of its fields. writeWithId writes id 1179 only for a null
 * context or this class and otherwise defers to PaymentAccount's writeWithId.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import logging.TextSupplier;
import app.render.RenderContext;

import java.io.IOException;

public final class ApiApplePayAccount
    extends PaymentAccount
{


    @Override
    public final void writeFields(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        Class<?> ctx_realType_ = ctx_;
        if (ctx_ != null) {
            if (ctx_.equals(ApiApplePayAccount.class)) {
                ctx_realType_ = null;
            }
        }
        // Passing null rather than this class makes the parent treat the call as writing a full
        // instance. Any other context class is passed through unchanged.
        super.writeFields(output_, parent_, ctx_realType_);
    }

    @Override
    public final int getId() {
        return  1179;
    }

    @Override
    public final void appendTo(DebugWriter out_, RenderContext ctx_) {
        out_.append("ApiApplePayAccount{");
        if (ctx_.isCollapsed()) {
            out_.append("..}");
        } else {
            // The parent's fields render inside this wrapper, so the output starts with this class
            // name.
            super.appendTo(out_, ctx_);
            out_.append(", ");
            out_.append("}");
        }
    }

    @Override
    public final void writeWithId(ValueHolder output_, boolean parent_, Class<?> ctx_)
            throws IOException {
        if ((ctx_ == null)||ctx_.equals(ApiApplePayAccount.class)) {
            output_.writeIntField(1, 1179);
            writeFields(output_, parent_, ctx_);
        } else {
            // Other context classes are handled by PaymentAccount instead of being rejected here.
            super.writeWithId((output_), parent_, ctx_);
        }
    }

    @Override
    public final String toString() {
        return LogFactory.describe(new TextSupplier(5, this));
    }

}
