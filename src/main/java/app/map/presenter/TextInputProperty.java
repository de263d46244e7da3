/*
 * Adds a hint, an error and a stream of typed texts to a placeholder input. bind attaches a
 * watcher to a TextView widget that sends every text change on typed, which valueChanges hands
 * out. show writes the hint and error after the inherited value, visibility and placeholder.
 */
package app.map.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import properties.PropertyModel;

/** A typed text of a screen's model: its hint, its error, and the texts typed (valueChanges). */
public class TextInputProperty extends FormattedInput {
    public String hint;
    public String error;
    public final PublishSubject<String> typed = PublishSubject.create();

    public TextInputProperty(PropertyModel model, Function extractor) {
        super(model, extractor);
    }

    public void setHint(String hint) {
        this.hint = hint;
        show();
    }

    public void setError(String error) {
        this.error = error;
        show();
    }

    @Override
    public void bind(Object view) {
        super.bind(view);
        // No flag guards this watcher, so texts written through setValue, which reach the TextView
        // by setText, are also sent on typed.
        if (widget instanceof TextView) {
            ((TextView) widget).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    typed.onNext(s.toString());
                }
            });
        }
    }

    @Override
    protected void show() {
        super.show();
        // The hint is set after the placeholder's, so it wins when both are set; a null hint
        // leaves the placeholder's in place, while a null error clears the widget's error.
        if (widget instanceof TextView) {
            if (hint != null) {
                ((TextView) widget).setHint(hint);
            }
            ((TextView) widget).setError(error);
        }
    }

    public Observable<String> valueChanges() {
        return typed;
    }
}
