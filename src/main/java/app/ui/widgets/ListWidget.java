package app.ui.widgets;

import android.widget.LinearLayout;

import java.util.function.Consumer;

/**
 * A list of rows; a tapped row's item goes to the click handler.
 */
public final class ListWidget {
    public final LinearLayout view;
    public Consumer onClick;

    public ListWidget(LinearLayout view) {
        this.view = view;
    }

    public void setOnClick(Consumer onClick) {
        this.onClick = onClick;
    }
}
