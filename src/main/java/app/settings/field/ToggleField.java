package app.settings.field;

import java.util.function.Consumer;
import java.util.function.Function;

import controls.Widget;

import io.reactivex.rxjava3.subjects.PublishSubject;

import widgets.ViewModel;

/** A field of a settings screen: shown or hidden, enabled or not; a tap goes out on clicks. */
public class ToggleField extends Widget {
    public final PublishSubject<Object> clicks = PublishSubject.create();
    public final Consumer<Boolean> visibility = this::setVisible;
    public final Consumer<Boolean> enabled = on -> {
        if (view != null) view.setEnabled(on);
    };

    public ToggleField(ViewModel owner, Function finder) {
        super(owner, finder);
    }

    public void setContentDescription(String description) {
        setDescription(description);
    }

    /** An inactive field is not shown. */
    public void setActive(boolean active) {
        setVisible(active);
    }

    @Override
    public void bind(Object host) {
        super.bind(host);
        if (view != null) {
            view.setOnClickListener(v -> clicks.onNext(Boolean.TRUE));
        }
    }
}
