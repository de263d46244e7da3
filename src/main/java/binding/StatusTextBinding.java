package binding;

import app.binding.LiveValue;
import app.binding.TextProperty;
import app.binding.ViewModel;

import java.util.function.Function;

import status.LoadStatus;

/** A text with the load status of what it shows. */
public class StatusTextBinding extends TextProperty {
    public final LiveValue status = new LiveValue();

    public StatusTextBinding(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    public void setStatus(LoadStatus status) {
        this.status.post(status);
    }
}
