/*
 * Stores the clock, theme source and scheduler it is given; the source field is typed Object, so
 * readers see it only as Object.
 */
package theme;

import io.reactivex.rxjava3.core.Scheduler;

import repositories.ThemeSource;

import util.Clock;

/** The map's day/night theme for offline use. */
public final class ThemeRepository {
    public final Clock clock;
    public final Object source;
    public final Scheduler scheduler;

    public ThemeRepository(Clock clock, ThemeSource source, Scheduler scheduler) {
        this.clock = clock;
        this.source = source;
        this.scheduler = scheduler;
    }
}
