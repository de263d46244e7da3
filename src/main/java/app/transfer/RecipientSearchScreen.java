package app.transfer;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import app.commands.PhoneSearchCommand;
import app.coordinator.ScreenSession;
import app.domain.SearchType;
import app.driver.PhoneSearchPresenter;
import app.events.PhoneSearchEvent;
import app.events.PhoneSearchEventType;
import app.events.SearchEvent;
import app.navigation.NavigationQueue;
import app.navigation.Navigator;
import app.navigation.ScreenStack;
import app.navigation.activity.ActivityPageNavigator;
import app.presenter.ScreenController;
import app.recipient.RecipientFactories;
import app.recipient.RecipientSearchViewModel;
import app.screen.ActionHolder2;
import app.state.PaymentPageEvent;
import app.state.PaymentPageType;
import app.trip.Contact;
import app.trip.SearchMode;
import app.view.ViewContainer;

import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import drivernavigation.DriverNavigator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import transitions.Transition;

/**
 * A transfer's recipient search (ScreenController type 7, the view PhoneSearchPresenter binds) in
 * DriverRecipientSearchActivity: the typed phone goes to the presenter's search, the contacts it
 * finds are listed (the contacts button searches a contact's phone); the one tapped opens the money
 * transfer (type 9) to it. The search closes with the transfer's result, or with none when left.
 */
public final class RecipientSearchScreen {
    public final Activity activity;
    public final PhoneSearchPresenter presenter;
    public final ScreenController controller;
    public final ScreenSession session;
    public final Navigator navigator;
    public final CompositeDisposable transfers = new CompositeDisposable();
    /** The contacts the last search found, in the order they are listed. */
    public List found = Collections.emptyList();

    public RecipientSearchScreen(Activity activity, PhoneSearchPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        this.controller = (ScreenController) presenter.bindView(ViewContainer.phoneSearch(activity)).coordinator;
        this.session = new ScreenSession(controller);
        this.navigator = new Navigator(new NavigationQueue(new Handler(Looper.getMainLooper())));
        navigator.navigator = new ActivityPageNavigator(activity);
    }

    public void start(View root) {
        session.start(root, this::onEvent);
        presenter.viewSink = this::show;
        presenter.onStart();
    }

    /** The presenter's commands, as the recipient search is told them. */
    void show(Object message) {
        Object payload = ((Map.Entry) message).getValue();
        PaymentPageType type;
        switch ((PhoneSearchCommand) ((Map.Entry) message).getKey()) {
            case SET_SEARCH_TYPE:
                // The screen's second search type (free text) is the presenter's vehicle number.
                type = PaymentPageType.SET_SEARCH_TYPE;
                payload = payload == SearchMode.BY_PHONE_NUMBER ? SearchType.BY_PHONE : SearchType.BY_VEHICLE_NUMBER;
                break;
            case REQUEST_INPUT_FOCUS:
                type = PaymentPageType.FOCUS_INPUT;
                break;
            case REQUEST_SEARCH_TYPE:
                type = PaymentPageType.CHOOSE_SEARCH_TYPE;
                break;
            case REQUEST_PHONE_FROM_CONTACTS:
                type = PaymentPageType.OPEN_CONTACTS;
                break;
            case SHOW_RESULTS:
                found = (List) payload;
                type = PaymentPageType.SET_RESULTS;
                break;
            default:
                return;
        }
        session.dispatch(Observable.just(new PaymentPageEvent(type, payload)));
    }

    void onEvent(Object event) {
        Object type = ((ActionHolder2) event).type;
        Object value = ((ActionHolder2) event).payload;
        if (type == SearchEvent.EXIT) {
            presenter.handleAction(new PhoneSearchEvent(PhoneSearchEventType.CLOSE, null));
            activity.finish();
        } else if (type == SearchEvent.CHANGE_SEARCH_TYPE && value == null) {
            presenter.handleAction(new PhoneSearchEvent(PhoneSearchEventType.SEARCH_TYPE_CLICKED, null));
        } else if (type == SearchEvent.CHANGE_SEARCH_TYPE) {
            presenter.handleAction(new PhoneSearchEvent(PhoneSearchEventType.SEARCH_TYPE_CHOSEN,
                    value == SearchType.BY_PHONE ? SearchMode.BY_PHONE_NUMBER : SearchMode.BY_VEHICLE_NUMBER));
        } else if (type == SearchEvent.SET_PHONE_FROM_CONTACTS) {
            presenter.handleAction(new PhoneSearchEvent(PhoneSearchEventType.CONTACTS_CLICKED, null));
        } else if (type == SearchEvent.SEARCH) {
            presenter.handleAction(new PhoneSearchEvent(PhoneSearchEventType.QUERY_CHANGED, value));
        } else if (type == SearchEvent.SELECT_RECIPIENT) {
            // The list shows each contact's row text; the tapped row's contact is the recipient.
            for (Object contact : found) {
                if (new RecipientFactories(5).apply(contact).equals(value)) {
                    send((Contact) contact);
                    return;
                }
            }
        }
    }

    /** The phone of the contact picked in the phone's contacts (the contacts button) is searched. */
    public void setPhone(Uri picked) {
        try (Cursor row = activity.getContentResolver().query(picked, new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (row != null && row.moveToFirst()) {
                String phone = row.getString(0);
                ((RecipientSearchViewModel) controller.viewModel).searchInput.setText(phone);
                presenter.handleAction(new PhoneSearchEvent(PhoneSearchEventType.QUERY_CHANGED, phone));
            }
        }
    }

    /** Opens the money transfer to the recipient; once it is sent, the search closes with its result. */
    void send(Contact recipient) {
        transfers.add(navigator.open(presenter, () -> recipient,
                code -> ((DriverNavigator) navigator.navigator).navigate(DriverSendCreditActivity.class, (Integer) code, Transition.RIGHT_TO_LEFT))
                .subscribe(sent -> {
                    presenter.onDestroy();
                    ScreenStack.finish(presenter, sent);
                    activity.finish();
                }));
    }

    public void stop() {
        transfers.clear();
        session.stop();
    }
}
