/*
 * Holds a list of Location2 entries as message type 32. writeTo emits the ID as field 1 and then
 * one nested field-2 entry per location, in list order. readField appends each decoded field-2
 * entry to the list, so order is kept across a round trip. Nothing is required, and toString
 * renders through appendFields with the default context.
 */
package app.payment;

import app.core.ValueHolder;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MeteredLocationsMessage implements Message {

    public MeteredLocationsMessage() {
    }


    public static final int ID = 32;

    @Override
    public int getId() {
        return 32;
    }

    @Override
    public void writeTo(ValueHolder out, boolean writeTypeId, Class dynamicClass)
            throws IOException {
        if (dynamicClass != null && !dynamicClass.equals(MeteredLocationsMessage.class)) {
            throw new RuntimeException(MeteredLocationsMessage.class + " does not extends " +
                    dynamicClass);
        }
        out.writeIntField(1, ID);
        boolean dump = dynamicClass != null && dynamicClass.equals(MeteredLocationsMessage.class);
        if (dump) {
            dynamicClass = null;
        }
        if (dynamicClass == null) {
            // =========== locations  field= 2  repeated message ==========
            if (locations != null) {
                // Each element names Location2 as its class only when writeTypeId is true.
                for (Location2 _obj : locations) {
                    out.writeNestedMessage(2, writeTypeId, writeTypeId ? Location2.class : null, _obj);
                }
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
        int loaded = MessageHelper.loaded;
        DebugWriter w = new DebugWriter();
        appendFields(w, RenderContext.DEFAULT);
        return w.toString();
    }

    /**
     * No field is required: a null or empty list still counts as initialized.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean readField(ProtoReader in, ExtensionRegistry registry, int tag_index)
            throws IOException {
        switch (tag_index) {
        case 2: // locations  field= 2   repeated message 
        {
            // Created lazily on the first location; a message with none leaves locations null, and
            // writeTo then skips field 2.
            if (locations == null) {
                locations = new ArrayList<>();
            }

            // A nested message of another type fails this cast with ClassCastException.
            Location2 _obj = (Location2)in.readMessage(registry);

            locations.add(_obj);
            return true;
        }
        }
        return false;
    }

    /**
     * Elided contexts print "MeteredLocationsMessage{..}"; otherwise the whole list goes through
     * FieldPrinter.printList under field 2.
     */
    @Override
    public void appendFields(DebugWriter w, RenderContext c_body) {
        w.append("MeteredLocationsMessage{");
        boolean ellipsisUsed = c_body.isElided();
        if (ellipsisUsed) {
            w.append("..}");
        }
        else {
            FieldPrinter fp = new FieldPrinter(w, c_body);
            fp.printList(2, "locations", locations);
            w.append("}");
        }
    }

    // -------- fields & values as declared in the message (in proto namespace) ------

    // =========== locations  field= 2  repeated message ==========
    public List<Location2> locations;
}
