package app.messages.wire;

import java.io.IOException;

/** The wire reader as this message form names it; app.proto.ProtoReader is every form's. */
public interface ProtoReader {
    boolean readBool() throws IOException;

    double readDouble() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    Object readMessage(ExtensionRegistry registry) throws IOException;

    String readString() throws IOException;
}
