/*
 * Fieldless message base: type id 0, initialized from the start, taking no incoming field number,
 * and serializing just its type id followed by the overridable writeFields hook, which is empty
 * here.
 */
package app.payment;

import app.core.ValueHolder;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import java.io.IOException;

/**
 * Base of the account messages (MpesaAccount*Data); it adds no fields of its own, and its type id
 * is not in this fragment (0).
 */
public class AccountResponseBase implements Message {
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void writeTo(ValueHolder out, boolean writeTypeId, Class<? extends Message> dynamicClass) throws IOException {
        // A non-null dynamicClass must be exactly this class, otherwise serialization aborts with
        // an exception before anything is written.
        if (dynamicClass != null && !dynamicClass.equals(AccountResponseBase.class)) {
            throw new RuntimeException(AccountResponseBase.class + " does not extends " + dynamicClass);
        }
        // The type id goes in field 1, ahead of the subclass fields.
        out.writeIntField(1, getId());
        writeFields(out, writeTypeId, dynamicClass);
    }

    public void writeFields(ValueHolder out, boolean writeTypeId, Class dynamicClass) throws IOException {
    }

    @Override
    public void appendFields(DebugWriter w, RenderContext c) {
        w.append("AccountResponseBase{}");
    }
}
