package selection;

import java.util.concurrent.atomic.AtomicReference;

/** The selected key of a picker. */
public class SelectionState {
    public final AtomicReference<Object> selectedKey = new AtomicReference<>();
}
