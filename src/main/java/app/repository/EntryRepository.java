/*
 * Read access to rollout assignment entries: a stream of all of them, the current values, or one
 * by key.
 */
package app.repository;

import app.payment.RolloutAssignmentEntry;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

/**
 * Rollout assignment entries by key.
 */
public interface EntryRepository {
    Observable observeAll();

    Collection values();

    RolloutAssignmentEntry findByKey(String key);
}
