/*
 * Holds one static atomic flag, false until set, readable across threads.
 */
package app.tracking;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether tracking is on.
 */
public final class TrackingFlags {
    public static final AtomicBoolean enabled = new AtomicBoolean();

    private TrackingFlags() {
    }
}
