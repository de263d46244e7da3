package app.commands;

import java.util.List;

/** The preorders screen's tabs (kind and count each, orders first) and the selected kind. */
public final class FilterState {
    public final List points;
    public final Object selected;

    public FilterState(List points, Object selected) {
        this.points = points;
        this.selected = selected;
    }
}
