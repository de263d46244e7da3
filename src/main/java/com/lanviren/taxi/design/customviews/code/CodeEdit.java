/*
 * Builds a row of codeLength digit cells over an EditText that takes the typing, and copies the
 * EditText's text into the cells after every change. The input accepts numbers only and is capped
 * at codeLength characters, so each typed character has a cell to show it. getCode reads the input
 * itself, not the cells.
 */
package com.lanviren.taxi.design.customviews.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.codeedit.CodeEditViewFactory;

/**
 * A code entry: one cell per digit in a row, over a hidden input that takes the typing; each cell
 * shows the digit typed at its place.
 */
public class CodeEdit extends FrameLayout {
    /** The number of digits of a code. */
    public static int codeLength = 4;

    public final LinearLayout row;
    public final EditText input;

    public CodeEdit(Context context) {
        this(context, null);
    }

    public CodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both views come from CodeEditViewFactory, picked by its second argument (0 for the row,
        // 1 for the input); the casts require those exact types.
        row = (LinearLayout) new CodeEditViewFactory(this, 0).invoke();
        input = (EditText) new CodeEditViewFactory(this, 1).invoke();
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // codeLength is read once per instance here and again for the cell loop, so changing the
        // static field later only affects CodeEdits built afterwards.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(codeLength)});
        for (int i = 0; i < codeLength; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // The input is added before the row, so the row is drawn on top of the input that fills
        // the whole frame.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every cell is rewritten on each change, so deleted digits clear their cells:
                // with text 12 and four cells, they show 1, 2, empty, empty.
                for (int i = 0; i < row.getChildCount(); i++) {
                    ((TextView) row.getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
                }
            }
        });
    }

    /** The code typed so far. */
    public String getCode() {
        return input.getText().toString();
    }
}
