/*
 * Pairs a required dispatcher with an optional location and moves them to and from the tagged wire
 * form under type id 241. write checks the target class and emits the id under tag 1. It then
 * writes the dispatcher under tag 3, and the location under tag 4 when present. readField accepts
 * only tags 3 and 4. A null dispatcher makes write throw MissingFieldException and makes
 * isInitialized return false.
 */
package app.messages;

import app.core.ValueHolder;
import app.messages.wire.ExtensionRegistry;
import app.messages.wire.Message;
import app.messages.wire.MessageHelper;
import app.messages.wire.MissingFieldException;
import app.messages.wire.ProtoReader;
import app.payment.ProfileRecord;
import app.render.RenderContext;
import app.strings.ToStrings;
import app.text.DebugWriter;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class DispatcherSession implements Message {
    public Dispatcher dispatcher;
    public ProfileRecord location;

    @Override public void write(ValueHolder out, boolean ignorePreLoad, Class objectClass) throws IOException {
        if (objectClass != null && !objectClass.equals(DispatcherSession.class)) { throw new java.lang.RuntimeException(  DispatcherSession.class + " does not extends " + objectClass); }
        out.writeIntField(1, 241);
        // Naming this exact class is treated the same as naming no class, so the field block below
        // runs in both cases.
        if (objectClass != null && objectClass.equals(DispatcherSession.class)) { objectClass = null; }
        if (objectClass == null) {
        if (dispatcher == null) { throw new MissingFieldException("DispatcherSession", "dispatcher"); }
        // ignorePreLoad chooses whether the nested dispatcher is written against Dispatcher.class
        // or against no class.
        out.writeNestedMessage(3, ignorePreLoad, ignorePreLoad ? Dispatcher.class : null, dispatcher);
        if (location != null) { out.writeNestedMessage(4, ignorePreLoad, ignorePreLoad ? ProfileRecord.class : null, location); }
    }}

    @Override public int getId() { return 241; }

    @Override public boolean readField(ProtoReader input, ExtensionRegistry extensionRegistry, int field) throws IOException { switch (field) {
        case 3 -> dispatcher = (Dispatcher) input.readMessage(extensionRegistry);
        case 4 -> location = (ProfileRecord) input.readMessage(extensionRegistry);
        // Any other tag, including 1 and 2, is reported as not consumed.
        default -> { return false; }
    } return true; }

    public DispatcherSession() {}

    @Override public void read(ProtoReader input, ExtensionRegistry extensionRegistry) throws IOException { MessageHelper.read(this, input, extensionRegistry); }

    @Override public boolean isInitialized() { return dispatcher != null; }

    @Override public void render(DebugWriter out, RenderContext diffCtx) { out.append("DispatcherSession{");
        if (diffCtx.isTruncated()) {
            out.append("..}");
            return;
        }
        var printer = new FieldPrinter(out, diffCtx);
        // The star in the label marks the one required field.
        printer.printMessage(3, "dispatcher*", dispatcher);
        printer.printMessage(4, "location", location);
        out.append("}");
    }

    @Override public String toString() { return ToStrings.build(() -> { var _sb = new DebugWriter(); render(_sb, RenderContext.DEFAULT); return _sb.toString(); }); }

    @Override public DebugWriter describeTo(DebugWriter _sb) { MessageHelper.describe(this, _sb); return _sb; }
}
