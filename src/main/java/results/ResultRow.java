package results;

import app.trip.RequestKind;
import format.CountFormatter;
import labels.Labels;

/** A row of the history's trip-kind filter: the kind, its label with the count, and whether it is selected. */
public final class ResultRow {
    public final RequestKind kind;
    public final boolean selected;
    public final String text;

    public ResultRow(RequestKind kind, int count, boolean selected, Labels labels, CountFormatter counts) {
        this.kind = kind;
        this.selected = selected;
        this.text = labels.kindLabel(kind) + " (" + counts.formatCount(count) + ")";
    }
}
