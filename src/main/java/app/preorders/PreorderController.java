/*
 * Drives the preorders screen built by PreorderBinding. The constructor wires each control to send
 * a PreorderEvent through events, and render applies the presenter's PreorderMessages to the
 * binding by command. Events sent while events is null are dropped. The rendering flag keeps a
 * switch change made by render from coming back as a user event. Job rows are rebuilt on each
 * SHOW_JOBS message, and row taps go through the binding's orderList listener.
 */
package app.preorders;

import android.widget.TextView;
import android.widget.Toast;

import app.commands.FilterState;
import app.commands.PreorderMessage;
import app.events.PreorderEvent;
import app.events.PreorderEventType;
import app.handlers.SharedHandler;
import app.icons.IconResolver;
import app.screen.ScreenView;
import app.trip.RequestKind;
import app.trip.Trip;
import app.usecase.ScreenFormatter;
import app.view.ViewContainer;

import com.lanviren.taxi.driver.view.R;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import tuple.ResultBundle;

/**
 * Kind 2: the preorders screen. Shows the presenter's messages (jobs, tabs with counts, the
 * offline setting, progress, notices) on the binding, and sends the screen's events back.
 */
public final class PreorderController extends ScreenView {
    public final ViewContainer container;
    public final int kind;
    /**
     * Taken from the container and cast to PreorderBinding both here and in render, so the
     * container must hold one.
     */
    public final Object binding;
    public final IconResolver icons;
    /**
     * Must be set before a SHOW_JOBS message with any trips, since showJobs calls it once per row.
     */
    public ScreenFormatter formatter;
    /** Where the screen's events go (the presenter's handleAction). */
    public Consumer<Object> events;
    public Collection jobs;
    public FilterState filter;
    public boolean progress;
    /**
     * True only while render sets the offline switch, so the switch listener can tell a
     * programmatic change from a tap.
     */
    private boolean rendering;

    public PreorderController(ViewContainer container, int kind) {
        super(container);
        this.container = container;
        this.kind = kind;
        this.binding = container.binding;
        this.icons = container.icons;
        PreorderBinding b = (PreorderBinding) binding;
        b.backButton.view.setOnClickListener(v -> send(new PreorderEvent(PreorderEventType.CLOSE, null)));
        // The history button hands over a handler, which is cast to SharedHandler; its event is
        // what gets sent.
        b.historyButton.handlerClicks = handler -> send(((SharedHandler) handler).event());
        b.ordersTab.setOnClickListener(v -> send(new PreorderEvent(PreorderEventType.SELECT_KIND, RequestKind.ORDER)));
        b.offersTab.setOnClickListener(v -> send(new PreorderEvent(PreorderEventType.SELECT_KIND, RequestKind.OFFER)));
        b.offlineSwitch.setOnCheckedChangeListener((view, checked) -> {
            // Without this guard, each ENABLE_PREORDERS_WHEN_OFFLINE message would be echoed back
            // to the presenter as a user toggle.
            if (!rendering) send(new PreorderEvent(PreorderEventType.SWITCH_PREORDERS_WHEN_OFFLINE, checked));
        });
        b.offlineSwitch.setText(strings().text(R.string.trips_preorders_offline));
        b.calendarButton.setText(strings().text(R.string.trips_add_to_calendar));
        b.calendarButton.setOnClickListener(v -> send(new PreorderEvent(PreorderEventType.ADD_TO_CALENDAR, null)));
    }

    /**
     * Makes a new PreorderTexts over the container's context on each call; it holds no other
     * state.
     */
    public PreorderTexts strings() {
        return new PreorderTexts(container.android);
    }

    public void send(Object event) {
        // With no consumer set, the event is silently dropped.
        if (events != null) events.accept(event);
    }

    /** Shows one message of the presenter. */
    public void render(Object message) {
        PreorderMessage m = (PreorderMessage) message;
        PreorderBinding b = (PreorderBinding) binding;
        switch (m.command) {
            case SHOW_PROGRESS:
                // Only an exact Boolean.TRUE turns progress on; a null or any other payload turns
                // it off. No view is changed here.
                progress = Boolean.TRUE.equals(m.payload);
                return;
            case SHOW_JOBS:
                showJobs(b, (Collection) m.payload);
                return;
            case SET_FILTER: {
                filter = (FilterState) m.payload;
                // The list needs at least two entries. The second value of entry 0 goes into the
                // orders tab text and that of entry 1 into the offers tab. For example, values 3
                // and 5 give the orders template filled with 3 and the offers template with 5.
                List points = filter.points;
                b.ordersTab.setText(strings().tab(true, ((ResultBundle) points.get(0)).second));
                b.offersTab.setText(strings().tab(false, ((ResultBundle) points.get(1)).second));
                // Each tab is selected only when the filter's kind matches it, so any other kind
                // leaves neither tab selected.
                b.ordersTab.setSelected(filter.selected == RequestKind.ORDER);
                b.offersTab.setSelected(filter.selected == RequestKind.OFFER);
                return;
            }
            case ENABLE_PREORDERS_WHEN_OFFLINE:
                // rendering is raised around setChecked because setChecked fires the change
                // listener synchronously.
                rendering = true;
                b.offlineSwitch.setChecked(Boolean.TRUE.equals(m.payload));
                rendering = false;
                return;
            case NOTIFY_FUTURE_ORDER_CREATED:
                // The button is made visible here and never hidden again in this class.
                b.calendarButton.setVisibility(android.view.View.VISIBLE);
                toast(R.string.trips_future_order_created);
                return;
            case REQUEST_ADD_CREDIT:
                toast(R.string.trips_add_credit);
                return;
            case NOTIFY_SWITCHING_SUBSCRIPTION:
                toast(R.string.trips_switching_subscription);
                return;
            // Any command not listed above falls back to the order-status-failed toast.
            default:
                toast(R.string.trips_order_status_failed);
        }
    }

    private void showJobs(PreorderBinding b, Collection trips) {
        jobs = trips;
        // Old rows are removed first, then one row is added per trip in the collection's order; an
        // empty collection leaves no rows.
        b.rows.removeAllViews();
        for (Object trip : trips) {
            TextView row = new TextView(container.android);
            row.setText(formatter.format(((Trip) trip).getTimestamp()).asText());
            // The item listener is read when the row is tapped, not when the row is built, so a
            // listener set later still gets the tap.
            row.setOnClickListener(v -> ((Consumer<Object>) b.orderList.itemListener).accept(trip));
            b.rows.addView(row);
        }
    }

    private void toast(int text) {
        Toast.makeText(container.android, strings().text(text), Toast.LENGTH_SHORT).show();
    }
}
