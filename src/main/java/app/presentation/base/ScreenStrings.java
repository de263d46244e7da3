/*
 * Maps each screen text to one string resource read through the held context. A method with
 * arguments passes them to getString in order as format arguments, and the others return the
 * resource as is. The texts cover navigation buttons, card deletion, loading and connection
 * errors, a confirmation dialog, and a series of titled texts, most with a matching note.
 */
package app.presentation.base;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/**
 * The texts of the screens, read from the app's string resources.
 */
public final class ScreenStrings {
    /**
     * Each text is read from the resources on every call and never cached.
     */
    private final Context context;

    public ScreenStrings(Context context) {
        this.context = context;
    }

    public String back() {
        return context.getString(R.string.msp_back);
    }

    public String ok() {
        return context.getString(R.string.msp_ok);
    }

    /**
     * The card-deletion group covers a title, a refusal while the card has active payments, an
     * error, success and failure.
     */
    public String deleteCardTitle() {
        return context.getString(R.string.msp_delete_card_title);
    }

    public String cardHasActivePayments() {
        return context.getString(R.string.msp_card_has_active_payments);
    }

    public String cardDeleteError() {
        return context.getString(R.string.msp_card_delete_error);
    }

    public String cardDeleted() {
        return context.getString(R.string.msp_card_deleted);
    }

    public String cardDeleteFailed() {
        return context.getString(R.string.msp_card_delete_failed);
    }

    public String noConnection() {
        return context.getString(R.string.msp_no_connection);
    }

    /**
     * Together with noConnection, this is one of the two failure texts; loadingHint is the text
     * for while loading.
     */
    public String loadFailed() {
        return context.getString(R.string.msp_load_failed);
    }

    public String loadingHint() {
        return context.getString(R.string.msp_loading_hint);
    }

    public String confirmTitle() {
        return context.getString(R.string.msp_confirm_title);
    }

    /**
     * The single argument fills the message template's only placeholder.
     */
    public String confirmMessage(String arg1) {
        return context.getString(R.string.msp_confirm_message, arg1);
    }

    public String confirm() {
        return context.getString(R.string.msp_confirm);
    }

    public String cancel() {
        return context.getString(R.string.msp_cancel);
    }

    public String pleaseWait() {
        return context.getString(R.string.msp_please_wait);
    }

    /**
     * The argument is the greeting template's single format value.
     */
    public String greeting(String arg1) {
        return context.getString(R.string.msp_greeting, arg1);
    }

    public String start() {
        return context.getString(R.string.msp_start);
    }

    /**
     * The two arguments fill the template's placeholders by position. Swapping them swaps the
     * values in the shown text.
     */
    public String timeTogether(String arg1, String arg2) {
        return context.getString(R.string.msp_time_together, arg1, arg2);
    }

    public String timeTogetherNote() {
        return context.getString(R.string.msp_time_together_note);
    }

    public String next() {
        return context.getString(R.string.msp_next);
    }

    /**
     * Four positional arguments; their order must match the placeholders of msp_rides.
     */
    public String rides(String arg1, String arg2, String arg3, String arg4) {
        return context.getString(R.string.msp_rides, arg1, arg2, arg3, arg4);
    }

    public String ridesNote() {
        return context.getString(R.string.msp_rides_note);
    }

    /**
     * The plain and record variants both take two positional values; only the resource differs.
     */
    public String timeAndDistance(String arg1, String arg2) {
        return context.getString(R.string.msp_time_and_distance, arg1, arg2);
    }

    public String timeAndDistanceNote() {
        return context.getString(R.string.msp_time_and_distance_note);
    }

    public String timeAndDistanceRecord(String arg1, String arg2) {
        return context.getString(R.string.msp_time_and_distance_record, arg1, arg2);
    }

    /**
     * Two values for the seasons template, in order.
     */
    public String seasons(String arg1, String arg2) {
        return context.getString(R.string.msp_seasons, arg1, arg2);
    }

    public String seasonsNote() {
        return context.getString(R.string.msp_seasons_note);
    }

    /**
     * One value goes into the car template.
     */
    public String car(String arg1) {
        return context.getString(R.string.msp_car, arg1);
    }

    public String carNote() {
        return context.getString(R.string.msp_car_note);
    }

    public String giftTitle() {
        return context.getString(R.string.msp_gift_title);
    }

    public String giftNote() {
        return context.getString(R.string.msp_gift_note);
    }

    public String finish() {
        return context.getString(R.string.msp_finish);
    }

    public String bonusTitle() {
        return context.getString(R.string.msp_bonus_title);
    }

    public String claimBonus() {
        return context.getString(R.string.msp_claim_bonus);
    }

    /**
     * Two positional values for the ride count text.
     */
    public String ridesCount(String arg1, String arg2) {
        return context.getString(R.string.msp_rides_count, arg1, arg2);
    }

    public String ridesCountNote() {
        return context.getString(R.string.msp_rides_count_note);
    }

    /**
     * Every argument in this class is a String, so a number must already be turned into text, for
     * example by ValueFormatter, before it is passed.
     */
    public String rating(String arg1) {
        return context.getString(R.string.msp_rating, arg1);
    }

    public String ratingNote() {
        return context.getString(R.string.msp_rating_note);
    }

    /**
     * The performer text and its note take no arguments.
     */
    public String performer() {
        return context.getString(R.string.msp_performer);
    }

    public String performerNote() {
        return context.getString(R.string.msp_performer_note);
    }

    /**
     * The closing text of the series, with no arguments.
     */
    public String farewell() {
        return context.getString(R.string.msp_farewell);
    }
}
