package app.properties;

import app.binding.ViewModel;
import app.progress.ProgressMessage;

import java.util.function.Function;

/** The progress overlay: shown with a message, or hidden (null). */
public class ProgressProperty extends Property {
    public ProgressProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    public void show(ProgressMessage message) {
        setValue(message.text());
        setVisible(true);
    }

    public void hide() {
        setValue(null);
        setVisible(false);
    }
}
