package app.binding;

import app.properties.Property;

import java.util.function.Function;

/** A part of the screen the user taps. */
public class ClickableProperty extends Property {
    public ClickableProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
