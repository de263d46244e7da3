package compat;

import android.widget.EditText;

/**
 * Settings of an input that need API 29: no text cursor or selection handles are drawn for it.
 */
public final class EditTextApi29 {
    private EditTextApi29() {
    }

    public static void apply(EditText editText) {
        editText.setTextCursorDrawable(null);
        editText.setTextSelectHandle(new android.graphics.drawable.ColorDrawable(0));
    }
}
