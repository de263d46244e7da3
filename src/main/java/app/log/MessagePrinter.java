package app.log;

import app.debug.DebugWriter;
import app.debug.Writable;
import app.proto.Message;
import app.proto.MessageHelper;
import app.render.RenderContext;

/**
 * Writes a message's debug text for its toString; kind names the message's type (the caller's
 * slot) and the message prints through its own form with the default context.
 */
public final class MessagePrinter implements Writable {
    public final int kind;
    public final Message target;

    public MessagePrinter(int kind, Message target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void write(DebugWriter writer) {
        MessageHelper.print(target, writer, RenderContext.DEFAULT);
    }
}
