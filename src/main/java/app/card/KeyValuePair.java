/*
 * Mutable Map.Entry pair whose key is fixed at construction and whose value can be replaced
 * through setValue, which returns the value it overwrote.
 */
package app.card;

import app.util.StringConcat;

import java.util.Objects;

import java.util.Map;

public final class KeyValuePair implements Map.Entry {
    public final Object key;
    public Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another KeyValuePair of exactly this class can be equal, and then only when both
        // key and value match, nulls included.
        if (obj != null && KeyValuePair.class == obj.getClass()) {
            KeyValuePair attrName = (KeyValuePair) obj;
            return Objects.equals(this.key, attrName.key) && Objects.equals(this.value, attrName.value);
        }
        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        // Hashes key and value together, so the hash changes whenever setValue swaps the value.
        return Objects.hash(new Object[]{this.key, this.value});
    }

    public final Object setValue(Object value) {
        Object obj = this.value;
        this.value = value;
        return obj;
    }

    public final String toString() {
        Object key = this.key;
        Object obj = this.value;
        return StringConcat.concat("Entry{key=", String.valueOf(key), ", value=", String.valueOf(obj), "}");
    }
}
