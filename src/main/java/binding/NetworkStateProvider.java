package binding;

import app.binding.ViewModel;

import java.util.function.Function;

/** A list of rows set as a whole (setValue); a tapped row goes to its item listener. */
public class NetworkStateProvider extends ListBinding {
    public NetworkStateProvider(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
