package widgets;

import java.util.ArrayList;
import java.util.List;

import controls.Widget;

/**
 * The state of one screen: its widgets, which bind() attaches to the views of a host.
 */
public class ViewModel {
    public final List<Widget> widgets = new ArrayList<>();

    public void bind(Object host) {
        for (Widget widget : widgets) {
            widget.bind(host);
        }
    }
}
