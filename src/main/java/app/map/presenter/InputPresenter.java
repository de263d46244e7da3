/*
 * Ties a text input to an EditText: bind hooks a watcher that copies each edit into value and
 * sends it on textChanges, while show writes the model's text and error back. A setting flag,
 * raised around the base show, keeps those writes from coming back out as typed text. focus asks
 * the view for focus only when it gets true and a view is bound.
 */
package app.map.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.settings.field.ToggleField;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Consumer;
import java.util.function.Function;

import widgets.ViewModel;

/** A text input: what the driver types goes out on textChanges; its text, error and focus are set. */
public class InputPresenter extends ToggleField {
    public final PublishSubject<String> textChanges = PublishSubject.create();
    public final Consumer<Boolean> focus = on -> {
        if (on && view != null) view.requestFocus();
    };
    public String error;
    private boolean setting;

    public InputPresenter(ViewModel owner, Function finder) {
        super(owner, finder);
    }

    public void setText(String text) {
        setValue(text);
    }

    public void setError(String error) {
        this.error = error;
        render();
    }

    @Override
    public void bind(Object host) {
        super.bind(host);
        // Only an EditText gets the watcher, and any click listener on it is removed so a tap just
        // edits.
        if (view instanceof EditText) {
            view.setOnClickListener(null);
            ((EditText) view).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits made while show runs are skipped, so only the driver's typing updates
                    // value and reaches textChanges.
                    if (!setting) {
                        value = s.toString();
                        textChanges.onNext(s.toString());
                    }
                }
            });
        }
    }

    @Override
    protected void show(View view) {
        // What the model shows is not the driver's typing.
        setting = true;
        super.show(view);
        setting = false;
        // The error is set after the text, and a null error clears any error the field shows.
        if (view instanceof EditText) {
            ((EditText) view).setError(error);
        }
    }
}
