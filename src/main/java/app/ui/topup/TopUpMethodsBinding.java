/*
 * Builds the top-up method picker in code: a title text above a second vertical layout that holds
 * one row per method. Both are wrapped in widgets for the screen to fill.
 */
package app.ui.topup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.widgets.ListWidget;
import app.ui.widgets.TextWidget;

/**
 * The top-up method picker's views: a header over the list of methods, in one vertical layout.
 */
public final class TopUpMethodsBinding {
    public final LinearLayout root;
    public final TextWidget header;
    public final ListWidget methodsView;

    public TopUpMethodsBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        // Starts empty; the screen adds the method rows to this inner layout later.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(list);
        header = new TextWidget(title);
        methodsView = new ListWidget(list);
    }
}
