package app.chat.store;

import java.util.HashMap;

/**
 * A plain HashMap, with no synchronization of its own.
 */
public final class IndexHolder {
    public final HashMap index = new HashMap<>();
}
