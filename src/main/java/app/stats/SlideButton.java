/*
 * Stats slide buttons; SlideStatsFragment switches on their ordinal, so their order matters.
 */
package app.stats;

public enum SlideButton {
    BACK,
    MAIN_BUTTON
}
