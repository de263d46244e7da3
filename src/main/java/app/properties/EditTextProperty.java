/*
 * Extends Property for EditText views. Besides the value it carries error, focus, hint and
 * input-type values. When bound to an EditText it wires each of them to the widget and reports
 * typed text on changes. Any other view falls back to Property's text rendering.
 */
package app.properties;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.binding.LiveValue;
import app.binding.ViewModel;

import java.util.function.Function;

/** A text the user edits. setText() fills it without reporting a change; the user's edits go out on changes. */
public class EditTextProperty extends Property {
    public final LiveValue error = new LiveValue();
    public final LiveValue focus = new LiveValue();
    public final LiveValue hint = new LiveValue();
    public final LiveValue inputType = new LiveValue();
    /**
     * True only while the value binding writes into the widget, so the text watcher can tell those
     * writes apart from typing.
     */
    private boolean rendering;

    public EditTextProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    public void setText(String text) {
        setValue(text);
    }

    public void setError(String error) {
        this.error.post(error);
    }

    public void requestFocus() {
        focus.post(Boolean.TRUE);
    }

    @Override
    protected void render(View view) {
        if (!(view instanceof EditText)) {
            super.render(view);
            return;
        }
        EditText edit = (EditText) view;
        value.bind(text -> {
            // EditText.setText fires afterTextChanged synchronously; raising the flag first makes
            // that call skip changes, so setText is never echoed back as a user edit.
            rendering = true;
            edit.setText(text == null ? null : String.valueOf(text));
            rendering = false;
        });
        error.bind(text -> edit.setError((CharSequence) text));
        hint.bind(text -> edit.setHint((CharSequence) text));
        // The value posted to inputType must be an Integer, because the binding casts it before
        // passing it to setInputType.
        inputType.bind(type -> edit.setInputType((Integer) type));
        focus.bind(wanted -> edit.requestFocus());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text reaches only changes; value keeps whatever was last set through
                // setText.
                if (!rendering) {
                    changes.onNext(s.toString());
                }
            }
        });
    }
}
