/*
 * Connects the driver main Activity to DriverMainPresenter. The constructor builds the presenter
 * with a ScheduledJobs controller that navigates from this Activity, inflates the control panel
 * into the bottom panel, and wires each control's tap to event, which wraps an action and payload
 * into a DriverMainEvent. start and stop bracket the presenter's lifecycle: start subscribes to
 * the router's pages and to driver refreshes, stop disposes them and then cancels and stops the
 * presenter. onCommand applies a command to the views, showDialog shows a dialog request, and
 * pages opened in other Activities are matched back by request code in onActivityResult.
 */
package app.driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.component.AppComponent;
import app.navigation.ScreenStack;
import app.navigation.activity.ActivityPageNavigator;

import args.PresenterArgs;

import callbacks.CheckedConsumer;

import com.lanviren.taxi.android.presentation.view.YearResultsActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.R;

import commands.JobsCount;

import components.BottomDialog;

import core.DriverComponent;

import dialogs.DialogRequest;

import domain.Balance;

import driver.DriverMainSwitchViewHolder;
import driver.DriverMainViewFactory;
import driver.offer.OfferPresenterBase;

import events.DriverMainAction;
import events.DriverMainEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import navigation.NavigationRouter;
import navigation.PageDestination;
import navigation.SosDestination;

import screens.DialogButton;

import app.payment.Money;

/**
 * The main screen's side of DriverMainPresenter: the Activity is the presenter's view, this shows
 * what the presenter commands on the Activity's views, turns the user's taps into the presenter's
 * events, and opens the pages the presenter's router opens (offers, SOS choice, stats, wrong time).
 */
public final class MainScreenBinder {
    public final DriverMainActivity activity;
    public final DriverComponent component;
    public final DriverMainPresenter presenter;
    public final View controls;
    public final DriverMainSwitchViewHolder onlineSwitch;
    /**
     * Every subscription made in start, including each later driver reload, goes here so stop can
     * clear them at once.
     */
    private final CompositeDisposable started = new CompositeDisposable();
    /** Pages open in other Activities, under their request codes. */
    private final Map<Integer, NavigationRouter.OpenPage> pagesByRequest = new HashMap<>();

    /**
     * Private; attach is the way in, taking the driver graph from the app component.
     */
    private MainScreenBinder(DriverMainActivity activity, DriverComponent component) {
        this.activity = activity;
        this.component = component;
        this.presenter = new DriverMainPresenter(new PresenterArgs(activity, component));
        // The controller is built with null and then given a navigator backed by this Activity,
        // before the presenter receives it.
        app.navigation.ScheduledJobs jobs = new app.navigation.ScheduledJobs(null);
        jobs.navigator = new ActivityPageNavigator(activity);
        presenter.scheduledJobsController = jobs;
        ViewGroup panel = activity.findViewById(R.id.main_bottom_panel);
        // Inflating with attachToRoot false returns the inflated view itself, so controls holds
        // the panel's child rather than the panel, and the parent's layout params still apply when
        // it is added by hand.
        this.controls = activity.getLayoutInflater().inflate(R.layout.main_controls, panel, false);
        panel.addView(controls);
        // DriverMainViewFactory kind 22 yields the online switch holder; its callback turns each
        // change into an ONLINE event carrying the new value.
        this.onlineSwitch = (DriverMainSwitchViewHolder) new DriverMainViewFactory(activity, 22).invoke();
        onlineSwitch.setCallback((CheckedConsumer) online -> event(DriverMainAction.ONLINE, online));
        ((CompoundButton) controls.findViewById(R.id.main_heatmap)).setOnClickListener(
                v -> event(DriverMainAction.HEATMAP, ((CompoundButton) v).isChecked()));
        ((CompoundButton) controls.findViewById(R.id.main_drivers)).setOnClickListener(
                v -> event(DriverMainAction.DRIVERS_CONTROL, ((CompoundButton) v).isChecked()));
        // The heatmap and drivers toggles above send their checked state read at click time; from
        // here each tap sends its action with a null payload, and the traffic button's look is set
        // only by SET_TRAFFIC_STATE.
        controls.findViewById(R.id.main_traffic).setOnClickListener(v -> event(DriverMainAction.TRAFFIC, null));
        controls.findViewById(R.id.main_sos).setOnClickListener(v -> event(DriverMainAction.SOS, null));
        controls.findViewById(R.id.main_gift).setOnClickListener(v -> event(DriverMainAction.YEAR_STATS, null));
        controls.findViewById(R.id.main_notification_settings).setOnClickListener(v -> event(DriverMainAction.NOTIFICATION_SETTINGS, null));
        controls.findViewById(R.id.main_jobs_count).setOnClickListener(v -> event(DriverMainAction.SCHEDULED_JOBS, null));
        controls.findViewById(R.id.main_channels).setOnClickListener(v -> event(DriverMainAction.SELECT_CHANNELS, null));
        // Back to trip sends the ON_THE_WAY action.
        controls.findViewById(R.id.main_back_to_trip).setOnClickListener(v -> event(DriverMainAction.ON_THE_WAY, null));
    }

    /** Builds the presenter over the app's driver graph, with the Activity as its view. */
    public static MainScreenBinder attach(DriverMainActivity activity, AppComponent component) {
        return new MainScreenBinder(activity, component.getDriverComponent());
    }

    public void event(DriverMainAction action, Object payload) {
        // Every tap ends here as a new DriverMainEvent; the presenter decides what follows.
        presenter.onEvent(new DriverMainEvent(action, payload));
    }

    public void start() {
        // onStart runs before the router's pages are subscribed and before onConfirm; stop undoes
        // these in reverse order.
        presenter.onStart();
        started.add(presenter.experimentsService.getRouter().pages.subscribe(this::showPage));
        presenter.onConfirm(activity);
        // The driver's state (profile, status, balance, contacts) as the server has it now, and again
        // when a round reaches the server after failed ones (the session says "Reconnecting…").
        started.add(loadDriver());
        // Each reconnection adds a new refresh subscription to started, where it stays until stop
        // clears it.
        started.add(((com.lanviren.taxi.driver.DriverApplication) activity.getApplication()).connection.reconnected()
                .subscribe(up -> started.add(loadDriver())));
    }

    private io.reactivex.rxjava3.disposables.Disposable loadDriver() {
        // Only failure is acted on: the loaded profile is ignored here and an error is logged as
        // Profile not loaded.
        return presenter.app().refresh().subscribe(profile -> { }, error -> presenter.logger.error("Profile not loaded", error));
    }

    public void stop() {
        // Subscriptions are dropped before onCancel and onStop, so no page or refresh is handled
        // once teardown begins.
        started.clear();
        presenter.onCancel(activity);
        presenter.onStop();
    }

    /** A screen opened for a page answered: its page closes with the answer. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // remove both finds and forgets the page, so a second result with the same code returns
        // false; the page is closed with null, and the result code and data are not passed on.
        NavigationRouter.OpenPage page = pagesByRequest.remove(requestCode);
        if (page != null) {
            page.close(null);
            return true;
        }
        return false;
    }

    private int request(NavigationRouter.OpenPage page) {
        // Starts at 7000 plus the number of open pages and steps past codes in use; with only 7001
        // open, size 1 gives 7001, which is taken, so the page gets 7002.
        int code = 7000 + pagesByRequest.size();
        while (pagesByRequest.containsKey(code)) {
            code++;
        }
        pagesByRequest.put(code, page);
        return code;
    }

    void showPage(NavigationRouter.OpenPage page) {
        Object shown = page.page;
        if (shown instanceof OfferPresenterBase) {
            // The offer-wait screen: the router's presenter goes to the Activity opened for it.
            int code = ScreenStack.open(shown, page::close);
            // The code from ScreenStack.open becomes the request code, and it is not kept in
            // pagesByRequest, so onActivityResult returns false for this Activity's result.
            activity.startActivityForResult(new Intent(activity, DriverPreorderOfferActivity.class), code);
        } else if (shown instanceof SosDestination.ContactChoice) {
            SosDestination.ContactChoice choice = (SosDestination.ContactChoice) shown;
            // Only these two numbers are offered; picking one calls it through the SOS controller
            // and closes the page with that number, and cancelling the dialog closes it with null.
            String[] phones = {choice.first, choice.second};
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.main_sos_choice)
                    .setItems(phones, (dialog, which) -> {
                        presenter.sosController.callSos(phones[which]);
                        page.close(phones[which]);
                    })
                    .setOnCancelListener(dialog -> page.close(null))
                    .show();
        } else if (shown instanceof flow.BaseFlow) {
            // The year-stats slides: the Activity opened for it runs the flow, whose close ends
            // that Activity and answers the page with the closed flow.
            activity.startActivityForResult(new Intent(activity, YearResultsActivity.class), ScreenStack.open(shown, page::close));
        } else if (shown instanceof WrongTimePage) {
            // Time sync and the kind pages get codes from request, so onActivityResult closes them
            // when their Activity answers.
            activity.startActivityForResult(new Intent(activity, DriverSyncTimeActivity.class), request(page));
        } else if (shown instanceof PageDestination.KindPage) {
            int kind = ((PageDestination.KindPage) shown).kind;
            // Kind 13 opens channel selection; every other kind opens scheduled jobs.
            Class<?> screen = kind == 13 ? DriverSelectChannelsActivity.class : DriverScheduledJobsActivity.class;
            activity.startActivityForResult(new Intent(activity, screen), request(page));
        }
    }

    /**
     * Searches only the inflated controls, not the whole Activity.
     */
    private TextView text(int id) {
        return controls.findViewById(id);
    }

    /** A one-time message: a dialog the driver closes, as the add-credit dialog. */
    private void message(String text) {
        // With a null listener, OK only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(R.string.main_ok, null).show();
    }

    private static void visible(View view, Object value) {
        // Only Boolean.TRUE shows the view; false, null or any other value hides it with GONE,
        // which also frees its layout space.
        view.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }

    /** An amount in minor units as the wallet writes money (formatting.MoneyFormatter). */
    private static String amount(Object value) {
        // A Balance becomes Money from its amount with null as the second argument; a value that
        // is neither Balance nor Money gives null.
        Money money = value instanceof Balance ? new Money(((Balance) value).amount, null) : value instanceof Money ? (Money) value : null;
        String text = new formatting.MoneyFormatter().format(money);
        // A null from the formatter becomes empty text.
        return text == null ? "" : text;
    }

    /** The commands that are events (dialogs, the permission request): shown once, not kept to show again. */
    private static final java.util.List<String> EVENTS = java.util.Arrays.asList("SHOW_ADD_CREDIT", "SHOW_NOT_ENOUGH_CREDIT",
            "SHOW_ORDER_CANCELLED", "SHOW_CUSTOMER_CHARGED_CANCELLATION_FEE", "SHOW_ORDER_DISPOSED", "SHOW_NO_CHANNELS",
            "SHOW_LOCATION_IDLE", "SHOW_FUTURE_ORDER_CREATED", "REQUEST_PUSH_NOTIFICATIONS", "SHOW_BACKGROUND_RESTRICTION_RESOLVE");

    /** Shows one of the presenter's commands (commands.Command, actions.DriverAction, requests.RequestMapper). */
    public void onCommand(Enum<?> command, Object value) {
        // Event commands are removed from presenter.commands by their enum value before they are
        // shown; state commands stay there. Matching on name lets one list serve several enum
        // types.
        if (EVENTS.contains(command.name())) {
            presenter.commands.remove(command);
        }
        // Switching on name() lets one method take several enum types; a name with no case falls
        // to the empty default and changes nothing.
        switch (command.name()) {
            case "SET_DRIVER_ONLINE_STATE":
                // The holder's checked state is set and then applied, and the subtitle follows the
                // same Boolean.
                onlineSwitch.checkedState = Boolean.TRUE.equals(value);
                onlineSwitch.applyState();
                ((TextView) activity.findViewById(R.id.main_subtitle)).setText(
                        Boolean.TRUE.equals(value) ? R.string.main_you_are_online : R.string.main_you_are_offline);
                return;
            // Enables the Activity's own start switch, reached through startButton.getValue(), not
            // the online holder.
            case "SET_DRIVER_ONLINE_STATE_ENABLED":
                ((SwitchCompat) activity.startButton.getValue()).setEnabled(Boolean.TRUE.equals(value));
                return;
            case "SET_DRIVER_ONLINE_STATE_VISIBLE":
                visible(activity.findViewById(R.id.main_switch_panel), value);
                return;
            case "SET_JOBS_COUNT":
                // Fills the jobs-count format with the total and active counts.
                JobsCount count = (JobsCount) value;
                text(R.id.main_jobs_count).setText(activity.getString(R.string.main_jobs_count, count.total, count.active));
                return;
            case "SHOW_BALANCE":
                // Null clears the label; otherwise amount formats a Balance or Money.
                text(R.id.main_balance).setText(value == null ? "" : activity.getString(R.string.main_balance, amount(value)));
                return;
            case "SHOW_ADD_CREDIT":
                // Its only button opens the credit info Activity; there is no negative button, so
                // otherwise the driver closes it with back or an outside tap.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.main_add_credit_title)
                        .setMessage(R.string.main_add_credit_message)
                        .setPositiveButton(R.string.main_add_credit,
                                (dialog, which) -> activity.startActivity(new Intent(activity, DriverCreditInfoActivity.class)))
                        .show();
                return;
            case "SHOW_NOT_ENOUGH_CREDIT":
                message(activity.getString(R.string.main_not_enough_credit));
                return;
            case "SHOW_ORDER_CANCELLED":
                // With the fare and the discount when the order has them.
                actions.OrderCancelledData cancelled = (actions.OrderCancelledData) value;
                // With both fare and discount the message has three lines (cancelled, fare,
                // discount); with neither it has one.
                StringBuilder told = new StringBuilder(activity.getString(R.string.main_order_cancelled));
                if (cancelled.fare != null) told.append('\n').append(activity.getString(R.string.main_order_cancelled_fare, amount(cancelled.fare)));
                if (cancelled.discount != null) told.append('\n').append(activity.getString(R.string.main_order_cancelled_discount, amount(cancelled.discount)));
                message(told.toString());
                return;
            case "SHOW_CUSTOMER_CHARGED_CANCELLATION_FEE":
                message(activity.getString(R.string.main_cancellation_fee, amount(value)));
                return;
            case "SHOW_ORDER_DISPOSED":
                message(activity.getString(R.string.main_order_disposed));
                return;
            case "SET_CHANNELS_INFO":
                // The selected job channels (null while hidden); a tap opens their selection.
                visible(text(R.id.main_channels), value != null);
                // Names are joined with a comma and a space, so channels A and B give "A, B"; a
                // null or empty list uses the none text, and the label is still filled while
                // hidden.
                StringBuilder names = new StringBuilder();
                for (Object channel : value == null ? java.util.Collections.emptyList() : (java.util.List<?>) value) {
                    names.append(names.length() > 0 ? ", " : "").append(((api.Channel) channel).name);
                }
                text(R.id.main_channels).setText(activity.getString(R.string.main_channels,
                        names.length() > 0 ? names : activity.getString(R.string.main_channels_none)));
                return;
            case "SHOW_NO_CHANNELS":
                message(activity.getString(R.string.main_no_channels));
                return;
            case "SHOW_LOCATION_IDLE":
                message(activity.getString(R.string.main_location_idle));
                return;
            case "SET_SOS_VISIBLE":
                visible(controls.findViewById(R.id.main_sos), value);
                return;
            case "SHOW_HEATMAP_CONTROL":
                visible(controls.findViewById(R.id.main_heatmap), value);
                return;
            case "SET_HEATMAP_CONTROL_VALUE":
                ((CompoundButton) controls.findViewById(R.id.main_heatmap)).setChecked(Boolean.TRUE.equals(value));
                return;
            case "ENABLE_HEATMAP_CONTROL":
                controls.findViewById(R.id.main_heatmap).setEnabled(Boolean.TRUE.equals(value));
                return;
            case "SHOW_DRIVERS_CONTROL":
                visible(controls.findViewById(R.id.main_drivers), value);
                return;
            case "SET_DRIVERS_CONTROL_VALUE":
                ((CompoundButton) controls.findViewById(R.id.main_drivers)).setChecked(Boolean.TRUE.equals(value));
                return;
            case "ENABLE_DRIVERS_CONTROL":
                controls.findViewById(R.id.main_drivers).setEnabled(Boolean.TRUE.equals(value));
                return;
            case "SET_TRAFFIC_STATE":
                controls.findViewById(R.id.main_traffic).setSelected(Boolean.TRUE.equals(value));
                return;
            case "SHOW_GIFT":
                // Only shows the gift button; no command here hides it again.
                controls.findViewById(R.id.main_gift).setVisibility(View.VISIBLE);
                return;
            case "SET_BACK_TO_TRIP_VISIBLE":
                visible(controls.findViewById(R.id.main_back_to_trip), value);
                return;
            // Appends a bullet to the button's label when the value is TRUE; any other value
            // restores the plain label.
            case "SET_NOTIFICATION_BADGE_VISIBLE":
                ((Button) controls.findViewById(R.id.main_notification_settings)).setText(
                        activity.getString(R.string.main_notification_settings) + (Boolean.TRUE.equals(value) ? " \u2022" : ""));
                return;
            case "SHOW_FUTURE_ORDER_CREATED":
                // Its button sends ADD_TO_CALENDAR to the presenter with no payload.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.main_future_order_created)
                        .setPositiveButton(R.string.main_add_to_calendar, (dialog, which) -> event(DriverMainAction.ADD_TO_CALENDAR, null))
                        .show();
                return;
            case "REQUEST_PUSH_NOTIFICATIONS":
                // The notification permission exists only from API 33; on older versions this
                // command does nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7100);
                }
                return;
            case "SHOW_BACKGROUND_RESTRICTION_RESOLVE":
                // Its OK pushes TRUE into the presenter's actionSubject instead of sending an
                // event.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.main_restrictions_title)
                        .setMessage(R.string.main_restrictions_message)
                        .setPositiveButton(R.string.main_ok, (dialog, which) -> presenter.actionSubject.onNext(Boolean.TRUE))
                        .show();
                return;
            default:
        }
    }

    /** Shows the presenter's dialog (the location policy); its button is told back to the presenter. */
    public void showDialog(DialogRequest request) {
        // The default button is cast to DialogButton; because the dialog cannot be cancelled, that
        // button is the only way to close it.
        DialogButton button = (DialogButton) request.defaultButton;
        // A one-slot array lets the click lambda reach the dialog built in the same statement; by
        // the time the button can be tapped, shown[0] is set.
        AlertDialog[] shown = new AlertDialog[1];
        shown[0] = new AlertDialog.Builder(activity)
                .setTitle(request.title)
                .setMessage(request.message)
                .setCancelable(false)
                .setPositiveButton(button.label, (dialog, which) ->
                        presenter.onDialogOpened(request.tag, button, new BottomDialog(shown[0])))
                .show();
        // The request keeps its own BottomDialog wrapper, separate from the one passed to
        // onDialogOpened on a click.
        request.view = new BottomDialog(shown[0]);
    }
}
