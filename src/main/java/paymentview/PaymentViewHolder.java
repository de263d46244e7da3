/*
 * Binds the payment screen's views to Field wrappers and turns user input into PaymentViewEvent
 * values on the shared events subject. Text, status and details views come from the activity's
 * layout by id. The action buttons and the cover are built in code and added to the passed
 * container. Each built button's tap emits its own event type with a null payload, and the details
 * switch emits SHOW_EXTENDED_DETAILS with its checked state. Callers then fill and show the
 * controls through setContent and setVisible.
 */
package paymentview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.SingleTypeAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kb.DrawableIcon;

import paymentevents.PaymentEventType;
import paymentevents.PaymentViewEvent;

/**
 * The payment screen's controls: the title, amount, status, trip details and cost lines of the
 * layout, and the action buttons and progress overlay placed in its sheet container. A button tap
 * goes out as an event.
 */
public final class PaymentViewHolder {
    public final Field title;
    public final Field subtitle;
    public final Field amount;
    public final Field status;
    public final Field backButton;
    public final Field cashButton;
    public final Field terminalButton;
    public final Field confirmButton;
    public final Field reportButton;
    public final Field secondaryAction;
    public final Field tertiaryAction;
    public final Field changePayment;
    public final Field overlay;
    /** The trip's details, one "label: value" row each, and the lines under the amount. */
    public final Field items;
    /**
     * Attached to the items list in the constructor; each row view is wrapped in an anonymous
     * ViewHolder that adds nothing to the base class.
     */
    public final SingleTypeAdapter rows = new SingleTypeAdapter(android.R.layout.simple_list_item_1, 0, row -> new RecyclerView.ViewHolder(row) {
    });
    public final Field discount;
    public final Field extraCost;
    public final Field description;
    public final Field note;
    public final Field total;
    public final Field detailsToggle;

    /**
     * The activity's content view must already be set, since findViewById returns null otherwise
     * and the list setup below then throws a NullPointerException. A PublishSubject passes each
     * event only to observers subscribed at that moment, so earlier taps are lost.
     */
    public PaymentViewHolder(Activity activity, ViewGroup container, PublishSubject<Object> events) {
        title = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_title));
        subtitle = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_subtitle));
        amount = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_amount));
        status = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_status_text));
        RecyclerView list = activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_items);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(rows);
        items = new Field(list);
        discount = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_discount));
        extraCost = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_extra_cost));
        description = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_description));
        note = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_note));
        total = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_total));
        // The cast below needs the toggle to be a CompoundButton; any other view type throws
        // ClassCastException here.
        detailsToggle = new Field(activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_details_toggle));
        // The switch asks for the drop-off too (the presenter's extended details).
        ((CompoundButton) detailsToggle.view).setOnCheckedChangeListener((view, on) ->
                events.onNext(new PaymentViewEvent(PaymentEventType.SHOW_EXTENDED_DETAILS, on)));
        // The buttons stack in this column in the order button() is called, so back is on top and
        // change-payment is last.
        LinearLayout actions = new LinearLayout(activity);
        actions.setOrientation(LinearLayout.VERTICAL);
        container.addView(actions);
        // An ImageButton is not a TextView, so setContent on backButton only has an effect when
        // given a DrawableIcon.
        backButton = button(actions, new ImageButton(activity), events, PaymentEventType.BACK);
        cashButton = button(actions, new Button(activity), events, PaymentEventType.PAY_CASH);
        terminalButton = button(actions, new Button(activity), events, PaymentEventType.PAY_TERMINAL);
        confirmButton = button(actions, new Button(activity), events, PaymentEventType.CONFIRM_TOTAL);
        reportButton = button(actions, new Button(activity), events, PaymentEventType.REPORT);
        secondaryAction = button(actions, new Button(activity), events, PaymentEventType.EDIT_TOTAL);
        secondaryAction.setContent(activity.getString(com.lanviren.taxi.driver.view.R.string.payment_change_total));
        tertiaryAction = button(actions, new Button(activity), events, PaymentEventType.EDIT_EXTRA_COST);
        tertiaryAction.setContent(activity.getString(com.lanviren.taxi.driver.view.R.string.payment_extra_cost));
        changePayment = button(actions, new Button(activity), events, PaymentEventType.EDIT_ORDER);
        changePayment.setContent(activity.getString(com.lanviren.taxi.driver.view.R.string.payment_change));
        // Hidden from the start; the other buttons stay visible until a caller hides them.
        changePayment.setVisible(false);
        // Added after the actions column, so it is drawn above it and, once shown, covers the
        // whole container; it starts gone.
        View cover = new View(activity);
        cover.setVisibility(View.GONE);
        container.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = new Field(cover);
    }

    /**
     * Appends the view to the parent and makes each click emit the given type with a null payload.
     */
    private static Field button(LinearLayout parent, View view, PublishSubject<Object> events, PaymentEventType type) {
        parent.addView(view);
        view.setOnClickListener(v -> events.onNext(new PaymentViewEvent(type, null)));
        return new Field(view);
    }

    /** One control: its content (a text or an icon), whether it shows, and its tap action. */
    public static final class Field {
        public final View view;

        public Field(View view) {
            this.view = view;
        }

        /**
         * An icon replaces the image only on an ImageView. A TextView shows any content, an icon
         * included, through String.valueOf, and null clears its text. Any other view is left
         * unchanged.
         */
        public void setContent(Object content) {
            if (content instanceof DrawableIcon && view instanceof ImageView) {
                ((ImageView) view).setImageResource(((DrawableIcon) content).resId);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(content == null ? null : String.valueOf(content));
            }
        }

        public void setVisible(boolean visible) {
            // Hiding uses GONE, so the control also gives up its space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Replaces any earlier click listener, so on a control made by button() its event is no
         * longer emitted.
         */
        public void setAction(View.OnClickListener action) {
            view.setOnClickListener(action);
        }

        /**
         * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
         */
        public boolean isVisible() {
            return view.getVisibility() == View.VISIBLE;
        }
    }
}
