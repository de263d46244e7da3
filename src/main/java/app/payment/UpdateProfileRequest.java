/*
 * A request message holding a required UserProfile at field 3 and an optional phoneCode string at
 * field 4. readField decodes both by number, and isInitialized requires the profile. writeTo
 * writes the id 138, then the nested profile and the phone code, and throws MissingFieldException
 * when the profile is null.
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

public final class UpdateProfileRequest implements Message {
    public String phoneCode;
    public UserProfile user;

    @Override
    public final boolean isInitialized() {
        return this.user != null;
    }

    @Override
    public final boolean readField(ProtoReader reader, TypeRegistry registry, int i) throws IOException {
        // Field 3 is read as a nested message through the registry and cast to UserProfile, and
        // field 4 as a string; any other number returns false.
        if (i != 3) {
            if (i != 4) {
                return false;
            }
            this.phoneCode = reader.readString();
        } else {
            this.user = (UserProfile) reader.readMessage(registry);
        }
        return true;
    }

    @Override
    public final int getId() {
        return 138;
    }

    @Override
    public final DebugWriter appendTo(DebugWriter debugWriter) {
        MessageHelper.describe(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void print(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.append("UpdateProfileRequest{");
        String str = "}";
        if (renderContext.isDepthExceeded()) {
            str = "..}";
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
            fieldPrinter.printMessage(3, "user*", this.user);
            fieldPrinter.printString(4, "phoneCode", this.phoneCode);
        }
        debugWriter.append(str);
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean z, Class cls) throws IOException {
        if (cls != null) {
            if (!cls.equals(UpdateProfileRequest.class)) {
                throw new RuntimeException(Texts.concat(String.valueOf(UpdateProfileRequest.class), " does not extends ", String.valueOf(cls)));
            }
        }
        valueHolder.writeIntField(1, 138);
        // Fields are only written when this exact class is being serialized.
        cls = (cls == null || !cls.equals(UpdateProfileRequest.class)) ? cls : null;
        if (cls == null) {
            if (this.user != null) {
                // The expected-class argument is null whatever z is, unlike the nested writes in
                // CreditCardInfo, which pass the class when z is true.
                valueHolder.writeNestedMessage(3, z, null, this.user);
                if (this.phoneCode != null) {
                    valueHolder.writeStringField(4, this.phoneCode);
                }
            } else {
                // Thrown after the id has been written, since the id is written before this check.
                throw new MissingFieldException("UpdateProfileRequest", "user");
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
        // Renders through DebugStrings with a MessageDumper over this object.
        return DebugStrings.render(new MessageDumper(6, this));
    }
}
