package presentation;

import dialogs.DialogRequest;

import java.util.ArrayList;
import java.util.List;

/** The dialogs a presenter asked for; current is the one on screen. */
public final class DialogQueue {
    public Object current;
    public final List<DialogRequest> shown = new ArrayList<>();
    /** Shows the dialogs; set by the presenter's view. */
    public java.util.function.Consumer<DialogRequest> display;

    public void show(DialogRequest request) {
        current = request;
        shown.add(request);
        if (display != null) {
            display.accept(request);
        }
    }
}
