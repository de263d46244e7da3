package app.binding;

import android.view.View;

import app.properties.Property;

import java.util.function.Function;

/** A part of the screen the user taps. */
public class ClickableProperty extends Property {
    public ClickableProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    /** Taps on the view become events. */
    @Override
    protected void render(View view) {
        super.render(view);
        view.setOnClickListener(clicked -> events.onNext(Boolean.TRUE));
    }
}
