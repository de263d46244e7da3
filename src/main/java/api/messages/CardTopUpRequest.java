/*
 * Adds a card security code, tag 4, to ApiTopUpRequest. Reads pass other tags to the parent,
 * writes let the parent emit its fields first, and debug output masks the code.
 */
package api.messages;

import app.proto.ExtensionRegistry;
import api.proto.MessageHelper;
import app.proto.ProtoReader;
import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.log.MessagePrinter;
import app.render.RenderContext;
import app.util.LayoutHelper;

import java.io.IOException;

public final class CardTopUpRequest extends ApiTopUpRequest {
    /**
     * Written as tag 4, and only when non-null.
     */
    public String cvv;

    public CardTopUpRequest() {
    }

    /**
     * Claims only tag 4. Every other tag goes to ApiTopUpRequest.parseField, and its result is
     * returned unchanged.
     */
    @Override
    public final boolean parseField(ProtoReader reader, ExtensionRegistry extensionRegistry, int fieldCode) throws IOException {
        if (fieldCode != 4) {
            return super.parseField(reader, extensionRegistry, fieldCode);
        }
        this.cvv = reader.readString();
        return true;
    }

    /**
     * stopAt sets how much of the hierarchy is written. With null, the parent writes its fields
     * and then the code follows. With CardTopUpRequest, the parent is also handed null, so the
     * result is the same. Any other class is passed up to the parent and the code is left out.
     */
    @Override
    public final void writeFields(ValueHolder out, boolean idWritten, Class stopAt) throws IOException {
        boolean handled = stopAt != null && stopAt.equals(CardTopUpRequest.class);
        super.writeFields(out, idWritten, !handled ? stopAt : null);
        if (handled || stopAt == null) {
            String cvv = this.cvv;
            if (cvv != null) {
                out.writeStringField(4, cvv);
            }
        }
    }

    @Override
    public final int getId() {
        return 1187;
    }

    @Override
    public final void printFields(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("ApiCardTopUpRequest{");
        // Shortened mode prints ApiCardTopUpRequest{..} without the parent's fields.
        if (renderContext.isShortened()) {
            debugWriter.append("..}");
        } else {
            super.printFields(debugWriter, renderContext);
            // the card security code is never rendered in clear
            LayoutHelper.newFieldPrinter(debugWriter, ", ", debugWriter, renderContext).printString(4, "cvv", this.cvv != null ? "***" : null);
            debugWriter.append("}");
        }
    }

    /**
     * When stopAt names another class, the parent's writeTo does all the work and id 1187 is not
     * written.
     */
    @Override
    public final void writeTo(ValueHolder out, boolean idWritten, Class stopAt) throws IOException {
        if (stopAt != null && !stopAt.equals(CardTopUpRequest.class)) {
            super.writeTo(out, idWritten, stopAt);
            return;
        }
        out.writeIntField(1, getId());
        writeFields(out, idWritten, stopAt);
    }

    @Override
    public final String toString() {
        MessagePrinter messagePrinter = new MessagePrinter(10, this);
        // static read of the helper's state before describing
        int token = MessageHelper.initToken;
        return LogFactory.describe(messagePrinter);
    }
}
