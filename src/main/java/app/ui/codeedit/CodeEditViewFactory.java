/*
 * Creates the parts of a code entry view for the given CodeEdit: variant 0 yields a LinearLayout,
 * and any other variant yields the text input. Both are built with the CodeEdit's own context.
 */
package app.ui.codeedit;

import app.presentation.EditTextApi23;

import compat.EditTextApi29;

import android.content.Context;
import android.os.Build;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import functional.LayoutScope;

import kotlin.jvm.functions.Function0;

public final class CodeEditViewFactory extends LayoutScope implements Function0 {
    public final int variant;
    public final CodeEdit codeEdit;

    public CodeEditViewFactory(CodeEdit codeEdit, int variant) {
        super(0);
        this.variant = variant;
        this.codeEdit = codeEdit;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        CodeEdit codeEdit = this.codeEdit;
        switch (variant) {
            case 0: {
                int codeLength = CodeEdit.codeLength;
                // getClass() acts as a null check, so a null CodeEdit throws NullPointerException
                // before the context is read.
                codeEdit.getClass();
                Context context = codeEdit.getContext();
                LinearLayout linearLayout = new LinearLayout(context);
                // Zero is View.LAYOUT_DIRECTION_LTR, so children are laid out left to right
                // regardless of locale.
                linearLayout.setLayoutDirection(0);
                return linearLayout;
            }
        }
        // Invisible input that receives the typed code
        int codeLength = CodeEdit.codeLength;
        codeEdit.getClass();
        Context context = codeEdit.getContext();
        EditText editText = new EditText(context);
        editText.setAlpha(0.0f);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // The two checks are independent, so a device at API 29 or later gets both helpers, the
        // API 23 one first.
        if (Build.VERSION.SDK_INT >= 23) {
            EditTextApi23.apply(editText);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            EditTextApi29.apply(editText);
        }
        editText.setSingleLine(true);
        return editText;
    }
}
