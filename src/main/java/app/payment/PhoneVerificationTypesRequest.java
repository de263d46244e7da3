/*
 * A request message carrying a single required phone number at field 2. readField accepts only
 * that field and isInitialized checks that it is set. writeTo writes the id 1003 and then the
 * number, or throws MissingFieldException. toString prints straight through print with the default
 * render context.
 */
package app.payment;

import app.debug.DebugWriter;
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

public final class PhoneVerificationTypesRequest implements Message {
    public String phoneNumber;

    @Override
    public final boolean isInitialized() {
        return this.phoneNumber != null;
    }

    @Override
    public final boolean readField(ProtoReader reader, TypeRegistry registry, int i) throws IOException {
        // Any number other than 2 is rejected with false; a second field 2 replaces the first
        // value.
        if (i != 2) {
            return false;
        }
        this.phoneNumber = reader.readString();
        return true;
    }

    @Override
    public final int getId() {
        return 1003;
    }

    @Override
    public final DebugWriter appendTo(DebugWriter debugWriter) {
        MessageHelper.describe(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void print(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("PhoneVerificationTypesRequest{");
        String str = "}";
        if (renderContext.isDepthExceeded()) {
            str = "..}";
        } else {
            new FieldPrinter(debugWriter, renderContext).printString(2, "phoneNumber*", this.phoneNumber);
        }
        debugWriter.append(str);
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        if (cls != null) {
            if (!cls.equals(PhoneVerificationTypesRequest.class)) {
                throw new RuntimeException(Texts.concat(String.valueOf(PhoneVerificationTypesRequest.class), " does not extends ", String.valueOf(cls)));
            }
        }
        valueHolder.writeIntField(1, 1003);
        // Fields are only written when this exact class is being serialized.
        cls = (cls == null || !cls.equals(PhoneVerificationTypesRequest.class)) ? cls : null;
        // The number must be present here; an empty string counts as present, since only null is
        // tested.
        if (cls == null) {
            if (this.phoneNumber != null) {
                valueHolder.writeStringField(2, this.phoneNumber);
                return;
            }
            throw new MissingFieldException("PhoneVerificationTypesRequest", "phoneNumber");
        }
    }

    @Override
    public final void readFrom(ProtoReader protoReader, TypeRegistry typeRegistry) throws IOException {
        MessageHelper.readMessage(this, protoReader, typeRegistry);
    }

    @Override
    public final String toString() {
        int flags = MessageHelper.flags;
        // Builds the string directly from print with RenderContext.DEFAULT, so toString gives the
        // same text as the debug rendering.
        DebugWriter debugWriter = new DebugWriter();
        print(debugWriter, RenderContext.DEFAULT);
        return debugWriter.toString();
    }
}
