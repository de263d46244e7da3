/*
 * Builds the preorders screen's views in code inside one vertical box added to the given panel.
 * Views are stacked top to bottom in the order they are added. The controller reads these fields
 * to wire listeners and to show the presenter's messages.
 */
package app.preorders;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.lists.ItemList;
import app.widgets.ViewField;

/**
 * The preorders screen's controls, placed in the panel of the scheduled-jobs layout: back, title
 * and subtitle, the history button, the order/offer tabs, the offline switch, the calendar button
 * and the job rows.
 */
public final class PreorderBinding {
    public final ViewField backButton;
    public final ViewField title;
    public final ViewField subtitle;
    public final ViewField historyIcon;
    public final ViewField historyLabel;
    public final ViewField historyButton;
    /**
     * Row taps go to this list's itemListener, which the controller looks up at tap time.
     */
    public final ItemList orderList = new ItemList();
    public final Button ordersTab;
    public final Button offersTab;
    public final Switch offlineSwitch;
    public final Button calendarButton;
    public final LinearLayout rows;

    public PreorderBinding(Activity activity, ViewGroup panel) {
        // The box is added to the panel before it is filled, so each view shows up in the panel as
        // soon as it is added.
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        panel.addView(box);
        backButton = add(box, new ViewField(new ImageButton(activity)));
        title = add(box, new ViewField(new TextView(activity)));
        subtitle = add(box, new ViewField(new TextView(activity)));
        Button history = new Button(activity);
        // historyButton and historyLabel wrap the same Button, and only the first is added. A view
        // can have only one parent, so adding it again would throw; the second field is just
        // another handle on the same view.
        historyButton = add(box, new ViewField(history));
        historyLabel = new ViewField(history);
        historyIcon = add(box, new ViewField(new ImageView(activity)));
        ordersTab = new Button(activity);
        offersTab = new Button(activity);
        box.addView(ordersTab);
        box.addView(offersTab);
        offlineSwitch = new Switch(activity);
        box.addView(offlineSwitch);
        calendarButton = new Button(activity);
        // The calendar button starts hidden; the controller shows it once a future order is
        // created.
        calendarButton.setVisibility(android.view.View.GONE);
        box.addView(calendarButton);
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        box.addView(rows);
    }

    /**
     * Returns the field it was given, so creating a field and adding its view fit in one
     * assignment.
     */
    private static ViewField add(LinearLayout box, ViewField field) {
        box.addView(field.view);
        return field;
    }
}
