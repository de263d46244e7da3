package app.binding;

import app.properties.EditTextProperty;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/** A search or notes input: its text changes, hint and keyboard type. */
public class InputProperty extends EditTextProperty {
    public final PublishSubject<Object> textChanges = changes;

    public InputProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    public void setInputType(Integer type) {
        inputType.post(type);
    }

    public void setHint(String hint) {
        this.hint.post(hint);
    }
}
