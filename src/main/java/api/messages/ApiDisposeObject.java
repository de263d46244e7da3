/*
 * Carries a dispose notice for one object: a required object type and id plus an optional integer
 * reason, encoded under message id 200. Decoding goes through MessageHelper.mergeFrom, which
 * passes each field number to parseField. Encoding goes through writeTo, which writes the id and
 * then fields 2, 3 and 4 in that order. isInitialized reports whether both required fields are
 * set, and they are the same two fields that writeTo refuses to encode without.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.logging.StringDescriptor;
import app.payment.FormState;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

import java.io.IOException;

public final class ApiDisposeObject implements Message {
    public int reason;
    public FormState objectId;
    public ObjectType type;

    public ApiDisposeObject() {
    }

    @Override
    public final int getId() {
        return 200;
    }

    @Override
    public final void printFields(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.write("ApiDisposeObject{");
        if (renderContext.isCompact()) {
            debugWriter.write("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
        // Fields print in the order type, objectId, reason, and an asterisk in a label marks each
        // field that isInitialized requires.
        fieldPrinter.printField(this.type, 2, "type*");
        fieldPrinter.printMessage(3, "objectId*", this.objectId);
        fieldPrinter.printField(this.reason, 4, "reason");
        debugWriter.write("}");
    }

    @Override
    public final String toString() {
        return LogFactory.toDebugString(new StringDescriptor(13, this));
    }

    @Override
    public final DebugWriter printTo(DebugWriter debugWriter) {
        MessageHelper.printTo(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void mergeFrom(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageHelper.mergeFrom(this, protoReader, extensionRegistry);
    }

    @Override
    public final boolean isInitialized() {
        if (this.type == null) {
            return false;
        }
        return this.objectId != null;
    }

    @Override
    public final boolean parseField(ProtoReader protoReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        if (n != 2) {
            if (n != 3) {
                if (n != 4) {
                    return false;
                }
                this.reason = protoReader.readInt32();
                return true;
            }
            this.objectId = (FormState)protoReader.readMessage(extensionRegistry);
            return true;
        }
        int n2 = protoReader.readInt32();
        // Maps the wire code to the ObjectType constant with the same code; for example, 6 gives
        // PAYMENT_ACCOUNT. Any other value, such as 5 or 12, stores null, which overwrites any
        // earlier type and leaves the message uninitialized.
        this.type = n2 != 1 ? (n2 != 2 ? (n2 != 3 ? (n2 != 4 ? (n2 != 6 ? (n2 != 7 ? (n2 != 8 ? (n2 != 9 ? (n2 != 10 ? (n2 != 11 ? null : ObjectType.MERCHANT) : ObjectType.RADAR_DRIVER) : ObjectType.COUPON) : ObjectType.REFERRAL) : ObjectType.PROPOSAL) : ObjectType.PAYMENT_ACCOUNT) : ObjectType.DISPATCHER) : ObjectType.DRIVER) : ObjectType.ORDER) : ObjectType.OFFER;
        return true;
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean writeFieldSize, Class clazz) throws IOException {
        // A non-null clazz must be this class itself; any other class throws before anything is
        // written.
        if (clazz != null && !clazz.equals(ApiDisposeObject.class)) {
            throw new RuntimeException(String.valueOf(ApiDisposeObject.class) + " does not extends " + String.valueOf(clazz));
        }
        valueHolder.writeIntField(1, 200);
        if (clazz != null && clazz.equals(ApiDisposeObject.class)) {
            clazz = null;
        }
        if (clazz != null) return;
        // Each required field is checked when it is reached, so a missing objectId throws after
        // field 2 has already gone to valueHolder.
        if (this.type == null) throw new MissingFieldException("ApiDisposeObject", "type");
        valueHolder.writeInt32(2, this.type.code);
        if (this.objectId == null) throw new MissingFieldException("ApiDisposeObject", "objectId");
        valueHolder.writeNestedMessage(3, writeFieldSize, writeFieldSize ? FormState.class : null, this.objectId);
        // A reason of zero is not written, and since the field defaults to zero, reading the
        // message back still gives zero.
        if (this.reason == 0) return;
        valueHolder.writeIntField(4, this.reason);
    }
}
