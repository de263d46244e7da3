/*
 * Signals a disconnect as message type 129 with a reset flag and an optional trace string. Neither
 * field is required: writeTo emits the ID and then only what is set, and readField restores the
 * two fields from tags 2 and 3. toString goes through a MessageLambdaGroup handed to
 * LogFactory.describe.
 */
package app.payment;

import app.core.ValueHolder;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class RemoteDisconnect implements Message {

    public RemoteDisconnect() {
    }


    public static final int ID = 129;

    @Override
    public int getId() {
        return 129;
    }

    @Override
    public void writeTo(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        if (dynamicClass != null && !dynamicClass.equals(RemoteDisconnect.class)) {
            throw new RuntimeException(RemoteDisconnect.class + " does not extends " +
                    dynamicClass);
        }
        out.writeIntField(1, ID);
        boolean dump = dynamicClass != null && dynamicClass.equals(RemoteDisconnect.class);
        if (dump) {
            dynamicClass = null;
        }
        if (dynamicClass == null) {
            // =========== reset  field= 2  optional bool ==========
            if (reset) {
                // A false reset writes nothing; with reset false and trace null, only field 1 is
                // emitted.
                out.writeBool(2, true);
            }

            // =========== trace  field= 3  optional string ==========
            if (trace != null) {
                out.writeStringField(3, trace);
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
        MessageLambdaGroup lambda = new MessageLambdaGroup(this, 21);
        int loaded = MessageHelper.loaded;
        return LogFactory.describe(lambda);
    }

    /**
     * Always true, because neither field has to be present.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    /**
     * Tag 2 overwrites reset with the value read, so an explicit false clears it. Any tag other
     * than 2 or 3 returns false.
     */
    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int tag_index)
            throws IOException {
        switch (tag_index) {
        case 2: // reset  field= 2   optional bool 
        {
            reset = in.readBool();
            return true;
        }
        case 3: // trace  field= 3   optional string 
        {
          
            trace = in.readString();
            return true;
        }
        }
        return false;
    }

    /**
     * Elided contexts print "RemoteDisconnect{..}"; otherwise reset and trace print with field
     * numbers 2 and 3.
     */
    @Override
    public void appendFields(DebugWriter w, RenderContext c_body) {
        w.append("RemoteDisconnect{");
        boolean ellipsisUsed = c_body.isElided();
        if (ellipsisUsed) {
            w.append("..}");
        }
        else {
            FieldPrinter fp = new FieldPrinter(w, c_body);
           fp.printValue(reset, 2, "reset");
            fp.printString(3, "trace", trace);
            w.append("}");
        }
    }


    // -------- fields & values as declared in the message (in proto namespace) ------

    // =========== reset  field= 2  optional bool ==========
    public boolean reset;

    // =========== trace  field= 3  optional string ==========
    public String trace;
}
