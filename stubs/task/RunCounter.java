// Stand-in for a Play services measurement internal counter of task runs.
package task;

import java.util.concurrent.atomic.AtomicInteger;

/** Plain counter in place of a library-internal one: runs of startup tasks of other kinds. */
public final class RunCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private RunCounter() {
    }
}
