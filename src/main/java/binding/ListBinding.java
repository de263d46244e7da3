package binding;

import app.binding.ListProperty;
import app.binding.ViewModel;

import java.util.function.Function;

/** A list of the screen; a tapped row goes to its item listener. */
public class ListBinding extends ListProperty {
    public Object itemListener;

    public ListBinding(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    public void setItemListener(Object listener) {
        this.itemListener = listener;
    }
}
