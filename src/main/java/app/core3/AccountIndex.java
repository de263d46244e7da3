/*
 * Groups accounts under their accountKey and keeps the keys in the order they were first added.
 */
package app.core3;

import accountmodel.AccountItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The accounts by their key. */
public final class AccountIndex {
    private final Map<String, List<AccountItem>> byKey = new LinkedHashMap<>();

    public void add(AccountItem item) {
        // A key seen again appends to its list, so duplicate items are kept.
        byKey.computeIfAbsent(item.accountKey(), key -> new ArrayList<>()).add(item);
    }

    public Collection findByKey(String key) {
        // A key that was never added gives an empty list, not null.
        return byKey.getOrDefault(key, Collections.emptyList());
    }
}
