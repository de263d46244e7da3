/*
 * Static forwarders from this form's codec types to app.proto.MessageHelper. mergeFrom casts the
 * reader to app.proto.ProtoReader, and appendUnknown calls writeJson.
 */
package codec;

import java.io.IOException;

/** The shared message helpers under the names this form calls. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void mergeFrom(Message message, ProtoReader reader, ExtensionRegistry registry) throws IOException {
        app.proto.MessageHelper.mergeFrom(message, (app.proto.ProtoReader) reader, registry);
    }

    public static void appendUnknown(Message message, app.debug.DebugWriter writer) {
        app.proto.MessageHelper.writeJson(message, writer);
    }
}
