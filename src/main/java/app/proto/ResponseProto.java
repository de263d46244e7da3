package app.proto;

import java.util.List;

/** A page of config entries from the server. */
public final class ResponseProto {
    /** One entry: key and value. */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List items;

    public ResponseProto(List items) {
        this.items = items;
    }

    public final List getItems() {
        return items;
    }
}
