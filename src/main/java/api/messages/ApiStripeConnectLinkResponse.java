/*
 * Carries one optional string URL in field 1, encoded under message id 1378. parseField stores the
 * string read for field 1, and isInitialized is always true because nothing is required. writeTo
 * writes the id and then writes the URL only when it is set.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.Message;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;

import java.io.IOException;

public final class ApiStripeConnectLinkResponse implements Message {
    public String stripeConnectUrl;

    public ApiStripeConnectLinkResponse() {
    }

    @Override
    public final int getId() {
        return 1378;
    }

    @Override
    public final void printFields(DebugWriter debugWriter, RenderContext renderContext) {
        debugWriter.write("ApiStripeConnectLinkResponse{");
        if (renderContext.isCompact()) {
            debugWriter.write("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(debugWriter, renderContext);
        // The URL is printed through printString, the only printer call here, between the class
        // name and the closing brace.
        fieldPrinter.printString(1, "stripeConnectUrl", this.stripeConnectUrl);
        debugWriter.write("}");
    }

    @Override
    public final String toString() {
        return LogFactory.toDebugString(new ApiWriter(this, 14));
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
    public final boolean parseField(ProtoReader protoReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        if (n != 1) {
            return false;
        }
        // A second field 1 replaces the first, so the last URL read is the one kept.
        this.stripeConnectUrl = protoReader.readString();
        return true;
    }

    @Override
    public final void writeTo(ValueHolder valueHolder, boolean writeFieldSize, Class clazz) throws IOException {
        // The class check runs before the id is written, so a mismatched clazz throws before this
        // method writes anything to valueHolder.
        if (clazz != null && !clazz.equals(ApiStripeConnectLinkResponse.class)) {
            throw new RuntimeException(String.valueOf(ApiStripeConnectLinkResponse.class) + " does not extends " + String.valueOf(clazz));
        }
        valueHolder.writeIntField(1, 1378);
        if (clazz != null && clazz.equals(ApiStripeConnectLinkResponse.class)) {
            clazz = null;
        }
        if (clazz != null) return;
        // A null URL writes no field, so reading the output back leaves the URL field null; an
        // empty string, by contrast, is still written.
        if (this.stripeConnectUrl == null) return;
        valueHolder.writeStringField(1, this.stripeConnectUrl);
    }
}
