package driver;

import android.view.View;

import history.HeaderView;

/** The views of a history day header. */
public class DateRowHolder implements HeaderView {
    public final View root;
    public final widget.TextView date;

    public DateRowHolder(android.widget.TextView date) {
        this.root = date;
        this.date = new widget.TextView(date);
    }
}
