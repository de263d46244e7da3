/*
 * Implements the wire Message contract with no fields of its own. Writing emits only field 1,
 * holding the id, and then calls the writeFields hook. Reading and describing are handed to
 * MessageHelper, and rendering prints a fixed "User{}".
 */
package app.payment;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.Message;
import app.messages.wire.MessageHelper;
import app.messages.wire.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import java.io.IOException;

/**
 * Base of the user messages (ObsoleteCompanyManagerUser); it adds no fields of its own, and its
 * type id is not in this fragment (0).
 */
public class User implements Message {
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void write(ValueHolder out, boolean nested, Class<?> objectClass) throws IOException {
        // A non-null objectClass must be exactly User.class. The check uses equals, not
        // assignability, so passing Message or any other class throws.
        if (objectClass != null && !objectClass.equals(User.class)) {
            throw new RuntimeException(User.class + " does not extends " + objectClass);
        }
        out.writeIntField(1, getId());
        // This hook writes nothing here, so the output holds field 1 alone unless a subclass
        // overrides it.
        writeFields(out, nested, objectClass);
    }

    public void writeFields(ValueHolder out, boolean nested, Class objectClass) throws IOException {
    }

    @Override
    public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int field) throws IOException {
        // Claims no field number, so every field met on input is reported as not handled here.
        return false;
    }

    @Override
    public void read(ProtoReader input, ExtensionRegistry extensionRegistry) throws IOException {
        MessageHelper.read(this, input, extensionRegistry);
    }

    @Override
    public DebugWriter describeTo(DebugWriter writer) {
        MessageHelper.describe(this, writer);
        return writer;
    }

    @Override
    public void render(DebugWriter out, RenderContext context) {
        out.append("User{}");
    }
}
