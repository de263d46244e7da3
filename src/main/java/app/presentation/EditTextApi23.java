package app.presentation;

import android.text.Layout;
import android.widget.EditText;

/**
 * Settings of an input that need API 23: the text breaks simply and is never hyphenated, so a
 * typed code stays one unbroken word.
 */
public final class EditTextApi23 {
    private EditTextApi23() {
    }

    public static void apply(EditText editText) {
        editText.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        editText.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
    }
}
