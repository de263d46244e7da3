package app.binding;

import app.properties.Property;

import java.util.function.Function;

/** A row with an icon and a text (e.g. the payment method). */
public class ImageTextProperty extends Property {
    public ImageTextProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
