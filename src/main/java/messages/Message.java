package messages;

import app.core.ValueHolder;
import java.io.IOException;

/**
 * What ValueHolder.writeNestedMessage takes: any message, whatever form it is written in, writes
 * itself (type id first, then its fields) through encode.
 */
public interface Message {
    void encode(ValueHolder output, boolean nested, Class<?> type) throws IOException;
}
