/*
 * A response message with two optional fields: a succeeded flag at number 10 and a reason string
 * at 11. Nothing is required, so isInitialized is always true and writing never throws for missing
 * data. writeTo writes the id 685 and delegates the data fields to writeFields, which is public in
 * this non-final class.
 */
package app.payment;

import app.debug.DebugWriter;
import app.format.DebugStrings;
import app.update.flow.FieldPrinter;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.proto.TypeRegistry;
import app.render.RenderContext;
import app.core.ValueHolder;
import app.text.Texts;
import java.io.IOException;

public class GeoResponse implements Message {
    public String reason;
    public boolean succeeded;

    /**
     * Writes only the data fields; a false succeeded and a null reason are both left out, so an
     * empty response writes no data fields at all.
     */
    public void writeFields(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        // Fields are only written when this exact class is being serialized.
        cls = (cls == null || !cls.equals(GeoResponse.class)) ? cls : null;
        if (cls == null) {
            if (this.succeeded) {
                valueHolder.writeBool(10, this.succeeded);
            }
            if (this.reason != null) {
                valueHolder.writeStringField(11, this.reason);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean readField(ProtoReader protoReader, TypeRegistry typeRegistry, int i) throws IOException {
        // Only numbers 10 and 11 are accepted; any other number returns false without changing
        // state.
        if (i == 10) {
            this.succeeded = protoReader.readBool();
        } else if (i != 11) {
            return false;
        } else {
            this.reason = protoReader.readString();
        }
        return true;
    }

    @Override
    public int getId() {
        return 685;
    }

    @Override
    public final DebugWriter appendTo(DebugWriter debugWriter) {
        MessageHelper.describe(this, debugWriter);
        return debugWriter;
    }

    @Override
    public void print(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("GeoResponse{");
        String str = "}";
        if (renderContext.isDepthExceeded()) {
            str = "..}";
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
            fieldPrinter.printValue(this.succeeded, 10, "succeeded");
            fieldPrinter.printString(11, "reason", this.reason);
        }
        debugWriter.append(str);
    }

    @Override
    public void writeTo(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        if (cls != null) {
            if (!cls.equals(GeoResponse.class)) {
                // getClass() puts the runtime class name in the message, which differs from
                // GeoResponse for a subclass.
                throw new RuntimeException(Texts.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(cls)));
            }
        }
        valueHolder.writeIntField(1, 685);
        writeFields(valueHolder, z, cls);
    }

    @Override
    public final void readFrom(ProtoReader protoReader, TypeRegistry typeRegistry) throws IOException {
        MessageHelper.readMessage(this, protoReader, typeRegistry);
    }

    @Override
    public String toString() {
        int flags = MessageHelper.flags;
        return DebugStrings.render(new SafeDumper(this, 20));
    }
}
