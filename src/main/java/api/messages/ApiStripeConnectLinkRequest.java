/*
 * An empty request message with id 1356 and no fields. parseField reports every field number as
 * unhandled, isInitialized is always true, and writeTo writes only the message id after its class
 * check.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;

import java.io.IOException;

public final class ApiStripeConnectLinkRequest implements Message {
    public ApiStripeConnectLinkRequest() {
    }

    @Override
    public final int getId() {
        return 1356;
    }

    @Override
    public final void printFields(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.write("ApiStripeConnectLinkRequest{");
        // With no fields to show, the compact and full outputs differ only by the two dots before
        // the closing brace.
        debugWriter.write(renderContext.isCompact() ? "..}" : "}");
    }

    @Override
    public final String toString() {
        // Builds the same text as the full printFields output, but directly, without going through
        // LogFactory.
        return new StringBuilder().append("ApiStripeConnectLinkRequest").append("{").append("}").substring(0);
    }

    @Override
    public final DebugWriter printTo(DebugWriter debugWriter) {
        MessageHelper.printTo(this, debugWriter);
        return debugWriter;
    }

    @Override
    public final void mergeFrom(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageHelper.mergeFrom(this, protoReader, extensionRegistry);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final boolean parseField(ProtoReader protoReader, ExtensionRegistry extensionRegistry, int n) {
        return false;
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean writeFieldSize, Class clazz) throws IOException {
        // A non-null clazz other than this class throws, and with no fields there is nothing more
        // to write after the id.
        if (clazz != null && !clazz.equals(ApiStripeConnectLinkRequest.class)) {
            throw new RuntimeException(String.valueOf(ApiStripeConnectLinkRequest.class) + " does not extends " + String.valueOf(clazz));
        }
        valueHolder.writeIntField(1, 1356);
    }
}
