/*
 * Builds a history transaction row in code: one vertical LinearLayout holding five TextViews, each
 * wrapped by the widget type its field needs. The target and level views each carry two wrappers,
 * an Icon and a text, so the icon and the label share one view.
 */
package driver;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presentation.TagView;

import history.ItemView;

import widget.Icon;

/** The views of a history transaction row. */
public class ItemRowHolder implements ItemView {
    public final LinearLayout root;
    public final widget.TextView dateTime;
    public final widget.TextView account;
    public final Icon targetRow;
    public final widget.TextView target;
    public final widget.TextView levelText;
    public final Icon levelIcon;
    public final TagView amount;

    public ItemRowHolder(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // add needs root to be set first, since it appends to it. The order of the add calls fixes
        // the row's top-to-bottom order: date, account, target, level, amount.
        dateTime = new widget.TextView(add(context));
        account = new widget.TextView(add(context));
        TextView targetView = add(context);
        targetRow = new Icon(targetView);
        target = new widget.TextView(targetView);
        TextView level = add(context);
        levelIcon = new Icon(level);
        levelText = new widget.TextView(level);
        amount = new TagView(add(context));
    }

    /**
     * Creates a TextView, appends it as root's last child and returns it for wrapping.
     */
    private TextView add(Context context) {
        TextView view = new TextView(context);
        root.addView(view);
        return view;
    }
}
