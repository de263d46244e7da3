/*
 * Wraps a batch of messages of any type under type ID 2, together with a start index and a request
 * flag. writeTo emits the ID, the index, every non-null message as field 3, and the flag only when
 * it is true. readField rebuilds the same fields. appendFields prints one numbered line per
 * message, counting from startIndex, and toString hands the object to LogFactory.describe through
 * a MessageLambda.
 */
package app.payment;

import app.core.ValueHolder;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.ChildRenderContexts;
import app.render.RenderContext;
import app.text.DebugWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Envelope implements Message {
    
    public Envelope() {
    }

    // =========== messages  field= 3  repeated message ==========
    public List<Message> messages;


    public static final int ID = 2;

    @Override
    public int getId() {
        return 2;
    }

    @Override
    public void writeTo(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        if (dynamicClass != null && !dynamicClass.equals(Envelope.class)) {
            throw new RuntimeException(Envelope.class + " does not extends " +
                    dynamicClass);
        }
        out.writeIntField(1, ID);
        boolean dump = dynamicClass != null && dynamicClass.equals(Envelope.class);
        if (dump) {
            dynamicClass = null;
        }
        // startIndex is written unconditionally, even when it is zero.
        if (dynamicClass == null) {
            // =========== startIndex  field= 2  int64 ==========
            out.writeInt64(2, startIndex);


            // =========== messages  field= 3  repeated message ==========
            if (messages != null) {
                // Null entries are skipped, so a list holding nulls writes fewer field-3 entries
                // than its size. Unlike the single-type fields elsewhere, the class argument here
                // is always null.
                for (Message _obj : messages) {
                    if (_obj != null) {
                        out.writeNestedMessage(3, writeTypeId, null, _obj);
                    }
                }
            }

            // =========== isRequest  field= 4  optional bool ==========
            if (isRequest) {
                // False is never written, so a reader sees the flag only when it is true and
                // otherwise keeps the default false.
                out.writeBool(4, true);
            }
        }
    }

    @Override
    public void parseFrom(ProtoReader in, ExtensionRegistry registry) throws IOException {
        MessageHelper.parse(this, in, registry);
    }

    @Override
    public DebugWriter appendUnknown(DebugWriter w_body) {
        MessageHelper.appendUnknown(this, w_body);
        return w_body;
    }

    @Override
    public String toString() {
        MessageLambda lambda = new MessageLambda(this, 4);
        int loaded = MessageHelper.loaded;
        return LogFactory.describe(lambda);
    }

    /**
     * No field is required, so any instance counts as initialized.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int tag_index)
            throws IOException {
        switch (tag_index) {
        case 2: // startIndex  field= 2   int64 
        {
               
            startIndex = in.readLong();
            return true;
        }
        case 3: // messages  field= 3   repeated message 
        {
            // The list is created on the first field-3 tag; an envelope with no messages keeps it
            // null.
            if (messages == null) {
                messages = new ArrayList<>();
            }

            Message _obj = (Message)in.readMessage(registry);

            messages.add(_obj);
            return true;
        }
        case 4: // isRequest  field= 4   optional bool 
        {
            isRequest = in.readBool();
            return true;
        }
        }
        return false;
    }

    /**
     * Each message gets a label built from startIndex plus its position and from the request flag.
     * With startIndex 10 and isRequest false, the second message starts with "env#11-msg: ".
     * Nested messages render through a field-3 child context chosen by each message's id.
     */
    @Override
    public void appendFields(DebugWriter w, RenderContext c_body) {
        w.append("Envelope: {\n");
        final int repeatedCount = messages == null ? 0 : messages.size();
        // The child context is built only when there is at least one message; with none the loop
        // never runs, so the null is never used.
        ChildRenderContexts freshContext = repeatedCount > 0 ? c_body.children(3) : null;
        for (int i = 0; i < repeatedCount; i++) {
 
            w.builder.append("env#").append(startIndex + i);
            w.append(isRequest ? "-req: " : "-msg: ");
            Message m = messages.get(i);
            // Null entries print "<null>" instead of being rendered.
            if (m == null) {
                w.append("<null>");
            } else {
                m.appendFields(w, freshContext.forId(m.getId()));
            }
            w.append("\n");
        }
        w.append("}");
    }

    // -------- fields & values as declared in the message (in proto namespace) ------

    // =========== startIndex  field= 2   int64 ==========
    public long startIndex;

    // =========== isRequest  field= 4  optional bool ==========
    public boolean isRequest;
}
