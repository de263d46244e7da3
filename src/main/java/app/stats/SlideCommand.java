/*
 * Commands SlideStatsFragment dispatches to set the slide, the slide count and back-button
 * visibility.
 */
package app.stats;

public enum SlideCommand {
    SET_SLIDE,
    SET_SLIDES_AMOUNT,
    SHOW_BACK_BUTTON
}
