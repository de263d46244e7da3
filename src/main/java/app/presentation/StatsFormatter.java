package app.presentation;

/**
 * Slide kinds are numbered from 1; the slide branches of the presenter from 0.
 */
public final class StatsFormatter {
    private StatsFormatter() {
    }

    public static int ordinalOf(int kind) {
        return kind - 1;
    }
}
