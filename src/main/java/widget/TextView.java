package widget;

/** A text view of a list row. */
public class TextView {
    public final android.widget.TextView view;

    public TextView(android.widget.TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }
}
