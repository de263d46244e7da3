package encoding;

import java.io.IOException;
import java.io.OutputStream;

/** Writes an event in its wire form. */
public interface EventEncoder {
    void encode(Object event, OutputStream out) throws IOException;
}
