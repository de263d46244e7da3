/*
 * Tracks candidates through four sets guarded by this object's lock: all known, pending, selected
 * and ready. update aligns the known set with fresh keys and queues newcomers in pending, while
 * markSelected, unselect and fillPending move candidates between the other sets. The getters
 * return the live sets, so edits made through them bypass the lock.
 */
package app.selection;

import model.Candidate;

import app.card.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SelectionState {
    /**
     * Filled only by update and copyFrom. A selected candidate that update drops leaves this set
     * but stays in selected.
     */
    public final HashSet<Candidate> all = new HashSet<>();
    public final LinkedHashSet<Candidate> pending = new LinkedHashSet<>();
    public final LinkedHashSet<Candidate> selected = new LinkedHashSet<>();
    public final LinkedHashSet<Candidate> ready = new LinkedHashSet<>();
    /**
     * fillPending does nothing while this is zero or negative.
     */
    public int limit = 0;


    public synchronized void clear() {
        all.clear();
        pending.clear();
        selected.clear();
        ready.clear();
    }

    public synchronized LinkedHashSet<Candidate> getSelected() {
        return selected;
    }

    public synchronized LinkedHashSet<Candidate> getPending() {
        return pending;
    }

    public synchronized LinkedHashSet<Candidate> getReady() {
        return ready;
    }

    /**
     * Only this object's lock is held while other is read, and limit is not copied.
     */
    public synchronized void copyFrom(SelectionState other) {
        clear();
        all.addAll(other.all);
        pending.addAll(other.pending);
        selected.addAll(other.selected);
        ready.addAll(other.ready);
    }

    public synchronized void markSelected(Candidate candidate) {
        boolean removed = pending.remove(candidate) || ready.remove(candidate);
        if (removed) selected.add(candidate);
    }

    /**
     * A candidate that update has already dropped is removed here but not put into ready.
     */
    public synchronized boolean unselect(Candidate candidate) {
        boolean removed = pending.remove(candidate) || selected.remove(candidate);
        if (removed && all.contains(candidate)) ready.add(candidate);
        return removed;
    }

    public synchronized void fillPending() {
        if (limit <= 0) return;

        LinkedHashSet<Candidate> readyCopy = getReady();
        int missingCount = limit - getPending().size();
        int copyCount = Math.min(missingCount, readyCopy.size());
        if (copyCount <= 0) return;

        // The candidates are gathered into a list first because markSelected removes them from
        // ready, which is the same live set being iterated. For example, limit 5, pending 3 and
        // ready 4 move min(2, 4) = 2 candidates.
        Iterator<Candidate> iterator = readyCopy.iterator();
        List<Candidate> candidates = new ArrayList<>(copyCount);
        for (int i = 0; i < copyCount; i++) {
            candidates.add(iterator.next());
        }
        candidates.forEach(this::markSelected);
    }

    public synchronized boolean setLimit(int limit) {
        if (limit == this.limit) return false;
        this.limit = limit;
        return true;
    }

    // Syncs the known candidates with the given keys; returns whether any new ones were added.
    public synchronized boolean update(LinkedHashSet<Candidate> keys) {
        Set<Candidate> keysToRemove = new HashSet<>(all);
        keysToRemove.removeAll(keys);

        // Example: all {A,B}, selected {C} and keys {B,C,D} drop A and add only D, returning true;
        // C is skipped because it is selected.
        Set<Candidate> keysToAdd = new LinkedHashSet<>(keys);
        keysToAdd.removeAll(all);
        keysToAdd.removeAll(selected);

        pending.removeAll(keysToRemove);
        ready.removeAll(keysToRemove);
        all.removeAll(keysToRemove);

        pending.addAll(keysToAdd);
        all.addAll(keysToAdd);

        return ListUtils.isNotEmpty(keysToAdd);
    }
}
