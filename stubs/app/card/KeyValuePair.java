package app.card;

import java.util.Map;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/card/KeyValuePair.java (messages part),
 * which cannot join this branch's build yet. It holds only what app/remoteconfig/FetchStep and the
 * remote-config backend stand-in use. Delete this file when the first-commit one joins.
 */
public final class KeyValuePair implements Map.Entry {
    public final Object key;
    public Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    public final Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }
}
