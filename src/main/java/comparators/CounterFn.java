/*
 * Compares two picker entries by the id text of an AccountProfile; compare never reads kind.
 */
package comparators;

import app.model.AccountProfile;

import java.util.Comparator;

/**
 * Orders a picker's entries; kind 10: account profiles by their id, profiles without one last.
 */
public final class CounterFn implements Comparator<Object> {
    public final int kind;

    public CounterFn(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = idOf(a);
        String second = idOf(b);
        // An entry with no id (not a profile, or id null) sorts after one with an id: a null first
        // gives 1, a null second gives -1, and both null give 0.
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        return first.compareTo(second);
    }

    private static String idOf(Object profile) {
        return profile instanceof AccountProfile && ((AccountProfile) profile).id != null ? ((AccountProfile) profile).id.value : null;
    }
}
