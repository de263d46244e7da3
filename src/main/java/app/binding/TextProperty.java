package app.binding;

import app.properties.Property;

import java.util.function.Function;

/** A text on the screen. */
public class TextProperty extends Property {
    public TextProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
