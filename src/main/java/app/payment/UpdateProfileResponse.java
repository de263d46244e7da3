/*
 * A response message carrying a required ProfileUpdateResult at field 3 and an optional
 * ObsoleteUpdateResult at field 2. readField maps field 3 by hand and field 2 through fromValue,
 * and isInitialized requires result. writeTo writes the id 139, then field 2 if it is set, then
 * field 3, and throws MissingFieldException when result is null.
 */
package app.payment;

import app.debug.DebugWriter;
import app.format.DebugStrings;
import app.update.flow.FieldPrinter;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.proto.TypeRegistry;
import app.render.RenderContext;
import app.core.ValueHolder;
import app.text.Texts;
import java.io.IOException;

public final class UpdateProfileResponse implements Message {
    public ProfileUpdateResult result;
    public ObsoleteUpdateResult resultObsolete;

    @Override
    public final boolean isInitialized() {
        return this.result != null;
    }

    @Override
    public final boolean readField(ProtoReader reader, TypeRegistry registry, int i) throws IOException {
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            ProfileUpdateResult result;
            // Here 0 is a valid value meaning UPDATED, and 1 means NOT_ALLOWED. Any other integer
            // stores null and leaves isInitialized false; for example, reading 2 clears a
            // previously read result.
            switch (reader.readInt()) {
                case 0:
                    result = ProfileUpdateResult.UPDATED;
                    break;
                case 1:
                    result = ProfileUpdateResult.NOT_ALLOWED;
                    break;
                default:
                    result = null;
                    break;
            }
            this.result = result;
        } else {
            // Field 2 goes through ObsoleteUpdateResult.fromValue rather than a hand-written
            // switch.
            this.resultObsolete = ObsoleteUpdateResult.fromValue(reader.readInt());
        }
        return true;
    }

    @Override
    public final int getId() {
        return 139;
    }

    @Override
    public final DebugWriter appendTo(DebugWriter debugWriter) {
        MessageHelper.describe(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void print(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("UpdateProfileResponse{");
        String str = "}";
        if (renderContext.isDepthExceeded()) {
            str = "..}";
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
            // Fields are printed in number order, 2 before 3, with the asterisk on the required
            // result.
            fieldPrinter.printValue(this.resultObsolete, 2, "resultObsolete");
            fieldPrinter.printValue(this.result, 3, "result*");
        }
        debugWriter.append(str);
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        if (cls != null) {
            if (!cls.equals(UpdateProfileResponse.class)) {
                throw new RuntimeException(Texts.concat(String.valueOf(UpdateProfileResponse.class), " does not extends ", String.valueOf(cls)));
            }
        }
        valueHolder.writeIntField(1, 139);
        // Fields are only written when this exact class is being serialized.
        cls = (cls == null || !cls.equals(UpdateProfileResponse.class)) ? cls : null;
        if (cls == null) {
            // The optional obsolete result is written before the required one is checked, so a
            // response with only resultObsolete set writes field 2 and then throws.
            if (this.resultObsolete != null) {
                valueHolder.writeInt32(2, this.resultObsolete.value);
            }
            if (this.result != null) {
                valueHolder.writeInt32(3, this.result.value);
            } else {
                throw new MissingFieldException("UpdateProfileResponse", "result");
            }
        }
    }

    @Override
    public final void readFrom(ProtoReader protoReader, TypeRegistry typeRegistry) throws IOException {
        MessageHelper.readMessage(this, protoReader, typeRegistry);
    }

    @Override
    public final String toString() {
        int flags = MessageHelper.flags;
        return DebugStrings.render(new MessageDumper(7, this));
    }
}
