/*
 * Holds one untyped HashMap in a public final field, created empty.
 */
package app.chat.store;

import java.util.HashMap;

public final class ReadIndexHolder {
    public final HashMap index = new HashMap<>();
}
