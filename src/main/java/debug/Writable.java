package debug;

/** Something that writes its debug text into a writer, under this form's writer type. */
public interface Writable extends app.debug.Writable {
    void write(DebugWriter writer);

    @Override
    default void write(app.debug.DebugWriter writer) {
        DebugWriter out = writer instanceof DebugWriter ? (DebugWriter) writer : new DebugWriter();
        write(out);
        if (out != writer) {
            writer.append(out);
        }
    }
}
