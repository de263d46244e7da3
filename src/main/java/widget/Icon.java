package widget;

import android.view.View;

/** A view of a list row that is shown or hidden. */
public class Icon {
    public final View view;

    public Icon(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
