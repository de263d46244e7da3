/*
 * Clears one target chosen by kind, so the clear can run as an Rx Action. Kind 22 treats the
 * target as a RecordCache and kind 23 treats it as a Map.
 */
package app.core;

import app.cache.RecordCache;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

/**
 * Kind 22 clears a RecordCache, kind 23 clears a map (an EntryStore's index).
 */
public final class TargetAction implements Action {
    public final Object target;
    public final int kind;

    public TargetAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                ((RecordCache) target).clear();
                break;
            case 23:
                ((Map) target).clear();
                break;
            default:
                // Any other kind throws an error, because no target type is known for it.
                throw new IllegalStateException("TargetAction kind " + kind);
        }
    }
}
