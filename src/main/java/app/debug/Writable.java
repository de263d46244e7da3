package app.debug;

/**
 * Something that writes its debug text into a writer; implementers name the member write or
 * print, and each leads to the other.
 */
public interface Writable {
    default void write(DebugWriter writer) {
        print(writer);
    }

    default void print(DebugWriter writer) {
        write(writer);
    }
}
