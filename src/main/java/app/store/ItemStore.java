package app.store;

import java.util.HashMap;

/**
 * Items by key.
 */
public final class ItemStore {
    public final HashMap items = new HashMap();
}
