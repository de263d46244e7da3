package app.converters;

import android.view.View;

import app.util.Amounts;

import java.util.function.Function;

/**
 * Views of the subscription and time check screens; kind 3 turns typed amount text into minor units (-1 for text that is no amount).
 * Kinds that name a view find it under the screen's root by its tag.
 */
public final class ValueConverters implements Function<Object, Object> {
    public final int kind;

    public ValueConverters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            case 3:
                {
                    Long amount = Amounts.parse((String) in);
                    return amount == null ? -1L : amount;
                }
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            case 6:
                return "emptyState";
            case 7:
                return "currentSection";
            case 8:
                return "currentTitle";
            case 9:
                return "currentBonus";
            case 10:
                return "currentRows";
            case 11:
                return "nextSection";
            case 12:
                return "nextStart";
            case 13:
                return "nextBonus";
            case 14:
                return "nextRows";
            case 20:
                return "backButton";
            case 21:
                return "actionButton";
            case 22:
                return "modeLabel";
            case 23:
                return "timeZoneLabel";
            case 24:
                return "deviceTime";
            case 25:
                return "serverTime";
            case 26:
                return "settingsButton";
            case 27:
                return "verifyButton";
            default:
                return null;
        }
    }
}
