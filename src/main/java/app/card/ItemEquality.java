package app.card;

import model.AccountRef;

/** Equality of list items' parts. */
public final class ItemEquality {
    private ItemEquality() {
    }

    /** Two account references are the same when both are null or their ids are equal. */
    public static boolean sameRef(AccountRef first, AccountRef second) {
        if (first == null || second == null) {
            return first == second;
        }
        return java.util.Objects.equals(first.id, second.id);
    }
}
