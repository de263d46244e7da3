package binding;

import app.binding.StatefulButton;
import app.binding.ViewModel;

import java.util.function.Function;

/** A switch of the screen, or a part shown and hidden with its checked state. */
public class ToggleView extends StatefulButton {
    public ToggleView(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
