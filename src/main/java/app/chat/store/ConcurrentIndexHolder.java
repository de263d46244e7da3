/*
 * Holds one untyped ConcurrentHashMap in a public final field, created empty.
 */
package app.chat.store;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentIndexHolder {
    public final ConcurrentHashMap index = new ConcurrentHashMap<>();
}
