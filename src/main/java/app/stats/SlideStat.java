/*
 * One slide entry: index is its position in SlideStatsFragment.slides, count is a second number
 * set per slide, and value holds the slide's data.
 */
package app.stats;

import tuple.Nothing;

public final class SlideStat {

    public final int index;
    public final int count;
    public final Nothing value;

    public SlideStat(int index, int count, Nothing value) {
        this.index = index;
        this.count = count;
        this.value = value;
    }
}
