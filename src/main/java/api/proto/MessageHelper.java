/*
 * Forwards this form's unknown-field calls to app.proto.MessageHelper: merging reads them from the
 * reader, and appending writes them as JSON.
 */
package api.proto;

import java.io.IOException;

/** The shared message helpers under the names this form calls. */
public final class MessageHelper {
    public static int initToken;

    private MessageHelper() {
    }

    public static void mergeUnknownFields(Message message, ProtoReader reader, ExtensionRegistry registry) throws IOException {
        // The reader is cast to app.proto.ProtoReader, so one that does not implement it throws
        // ClassCastException.
        app.proto.MessageHelper.mergeFrom(message, (app.proto.ProtoReader) reader, registry);
    }

    public static void appendUnknownFields(Message message, app.debug.DebugWriter writer) {
        app.proto.MessageHelper.writeJson(message, writer);
    }
}
