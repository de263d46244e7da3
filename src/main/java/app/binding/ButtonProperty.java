package app.binding;

import java.util.function.Function;

/** A button with a label. */
public class ButtonProperty extends StatefulButton {
    public ButtonProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
