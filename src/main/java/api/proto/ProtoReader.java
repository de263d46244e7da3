package api.proto;

import java.io.IOException;

/** The wire reader as this message form names it; app.proto.ProtoReader is every form's. */
public interface ProtoReader {
    byte[] readBytes() throws IOException;

    int readEnum() throws IOException;

    long readInt64() throws IOException;

    Object readMessage(ExtensionRegistry registry) throws IOException;

    String readString() throws IOException;
}
