/*
 * One activity serves three modes, chosen by the EXTRA_MODE int, and it reopens itself in the
 * other modes. In modes 0 and 1, the coordinator's events go to the presenter, and the presenter's
 * commands come back through show. show turns them into coordinator messages, new screens or
 * finishing. Mode 2 hands its views to a PaymentMethodsScreen and leaves out the coordinator and
 * presenter wiring. Mode 1 also loads and draws the trip rows. onDestroy undoes each mode's
 * wiring.
 */
package com.lanviren.taxi.driver.view.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.commands.PaymentCommand;
import app.commands.WalletItem;
import app.component.AppComponent;
import app.events.ScreenArgs;
import app.events.ViewEvent;
import app.payment.Money;
import app.presenter.Presenter;
import app.router.ScreenHost;
import app.state.ConnectionHolder;
import app.wallet.TripHistoryPresenter;
import app.wallet.WalletCoordinator;
import app.wallet.WalletEventHandler;
import app.wallet.WalletScreenHolder;
import app.wallet.WalletSection;
import app.wallet.WalletView;

import app.driver.DetailScreen;
import app.driver.ItemsPresenter;
import app.driver.PaymentMethodsScreen;
import app.driver.WalletPresenter;
import app.navigation.CaptchaListener;
import app.navigation.ListRouteSupplier;
import app.navigation.ScreenStack;
import app.presentation.base.ScreenStrings;

import config.TlsConfig;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import com.lanviren.taxi.driver.view.R;

import events.TripHistoryAction;

import flow.FlowContext;

import io.reactivex.rxjava3.disposables.Disposable;

import messages.TripHistoryMessage;
import messages.TripHistoryMessageType;
import messages.WalletMessage;
import messages.WalletMessageType;

import ui.ScreenView;

import accounts.AccountLabeler;

import driver.DateRowHolder;
import driver.ItemRowHolder;

import format.Formatter;

import history.DateHeaderRow;
import history.HistoryBinder;
import history.HistoryScreen;
import history.TripHistoryLoader;

import java.util.List;

import labels.Labels;

import list.ListRow;

import receivers.ScreenContext;

import screen.HeaderPresenter;
import screen.ItemPresenter;
import screen.StateSink;

/**
 * The wallet screen (mode 0: credit, top-up, transfer, the wallet's sections) and, opened from
 * its history section, the trip and transaction history (mode 1); from its payment methods
 * section, the saved cards (mode 2). The views are built here; the
 * coordinator's model finds them through its mappers, the presenter loads the data.
 */
public class DriverCreditInfoActivity extends Activity implements WalletEventHandler, ScreenView {
    public static final String EXTRA_MODE = "wallet.mode";

    public Button backButton;
    public TextView contentView;
    public TextView creditText;
    public Button topUpButton;
    public Button transferButton;
    public LinearLayout itemList;
    public TextView noticeText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView emptyText;
    public LinearLayout tripList;
    public ProgressBar progress;

    public int mode;
    public WalletCoordinator coordinator;
    public Presenter presenter;
    public PaymentMethodsScreen cards;
    private Object creditScreen;
    private Disposable events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives mode 0, the wallet.
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The back button is the first view in every mode; a click listener is set for it only in
        // mode 2.
        backButton = add(root, new Button(this));
        backButton.setText(R.string.ws_back);
        AppComponent component = ((DriverApplication) getApplication()).getComponent();
        // The host is shared by whichever presenter is built below.
        ScreenHost host = new ScreenHost(new ConnectionHolder(component), new ScreenArgs(null));
        // The coordinator is built in every mode, but only modes 0 and 1 attach it.
        coordinator = new WalletCoordinator(new FlowContext(this), mode);
        if (mode == 0) {
            contentView = add(root, new TextView(this));
            contentView.setText(R.string.ws_wallet_title);
            creditText = add(root, new TextView(this));
            topUpButton = add(root, new Button(this));
            topUpButton.setText(R.string.ws_top_up);
            transferButton = add(root, new Button(this));
            transferButton.setText(R.string.ws_transfer);
            itemList = add(root, new LinearLayout(this));
            itemList.setOrientation(LinearLayout.VERTICAL);
            noticeText = add(root, new TextView(this));
            // Opened from the side menu's credit row: the screen built for it closes with this page.
            creditScreen = ScreenStack.takePending(DetailScreen.class);
            presenter = new WalletPresenter(host);
            // The top-up's steps open their pages from this screen.
            ((WalletPresenter) presenter).navigator = pageNavigator();
        } else if (mode == 2) {
            // The saved cards, as the list route supplier builds the screen for id 2.
            CaptchaListener listener = new CaptchaListener(new TlsConfig(this, null));
            // The ListRouteSupplier id 2 matches this mode's number; its result must be a
            // PaymentMethodsScreen, or the cast throws.
            cards = (PaymentMethodsScreen) new ListRouteSupplier(listener, null, 2).get();
            cards.attach(root, new ItemsPresenter(component.getApiClient(), new ScreenStrings(this)));
            backButton.setOnClickListener(view -> finish());
            setContentView(root);
            // Returning early skips the coordinator attach, the event subscription and the
            // presenter, which is why onDestroy checks cards before touching those fields.
            return;
        } else {
            titleText = add(root, new TextView(this));
            titleText.setText(R.string.ws_history_title);
            subtitleText = add(root, new TextView(this));
            progress = add(root, new ProgressBar(this));
            emptyText = add(root, new TextView(this));
            emptyText.setText(R.string.ws_history_empty);
            tripList = add(root, new LinearLayout(this));
            tripList.setOrientation(LinearLayout.VERTICAL);
            // historyRows is declared further down with the other history fields; showTrips fills
            // it.
            historyRows = add(root, new LinearLayout(this));
            historyRows.setOrientation(LinearLayout.VERTICAL);
            presenter = new TripHistoryPresenter(host);
            ((TripHistoryPresenter) presenter).navigator = pageNavigator();
        }
        setContentView(root);
        // Attached only after setContentView, once every view of the mode exists.
        coordinator.attach(this);
        if (mode == 0) {
            // The coordinator's viewModel is a WalletView only in mode 0; its notices, dialogs and
            // item labels are bound to this screen.
            WalletView view = (WalletView) coordinator.viewModel;
            view.notices.view = noticeText;
            view.dialogs.context = this;
            // Dialog results go into the coordinator's event stream, so they reach the presenter
            // through the subscription below.
            view.dialogs.results.subscribe(coordinator.events::onNext);
            view.itemList.labels = item -> sectionLabel((WalletItem) item);
        }
        // Every coordinator event is handed to the presenter as a ViewEvent until onDestroy
        // disposes this subscription.
        events = coordinator.events.subscribe(event -> presenter.onEvent((ViewEvent) event));
        // The presenter's commands arrive at show(command, data).
        presenter.attach(this::show);
        if (mode == 1) {
            // The trip load starts only after the presenter is attached.
            showTrips(component);
        }
    }

    /** Opens the pages of this screen's presenter from this screen. */
    private app.navigation.Navigator pageNavigator() {
        // The queue gets a Handler on the main looper, and the inner navigator is given this
        // activity.
        app.navigation.Navigator navigator = new app.navigation.Navigator(new app.navigation.NavigationQueue(new android.os.Handler(android.os.Looper.getMainLooper())));
        navigator.navigator = new app.navigation.activity.ActivityPageNavigator(this);
        return navigator;
    }

    /**
     * Views are appended in call order, so the vertical order on screen follows the order of the
     * add calls. The view comes back with its own type, so the caller needs no cast.
     */
    private <T extends android.view.View> T add(LinearLayout root, T view) {
        root.addView(view);
        return view;
    }

    /** Shows a command of the presenter: the coordinator's messages, or a screen to open. */
    public void show(Object command, Object data) {
        // Message types go to the coordinator as they are. A TripHistoryAction closes the screen.
        // Any other command is cast to PaymentCommand, which throws for other types.
        if (command instanceof WalletMessageType) {
            coordinator.handleAction(new WalletMessage((WalletMessageType) command, data));
        } else if (command instanceof TripHistoryMessageType) {
            coordinator.handleAction(new TripHistoryMessage((TripHistoryMessageType) command, data));
        } else if (command instanceof TripHistoryAction) {
            finish();
        } else {
            // Payment commands are translated into wallet messages. Hiding the dialog, the alert
            // and the short notice pass null instead of the data.
            switch ((PaymentCommand) command) {
                case SET_ITEMS:
                    coordinator.handleAction(new WalletMessage(WalletMessageType.SET_PAYMENT_METHODS, data));
                    break;
                case SHOW_TRANSFER_ACTION:
                    coordinator.handleAction(new WalletMessage(WalletMessageType.SET_TRANSFER_ENABLED, data));
                    break;
                case SHOW_PAYMENT_PROCESSING_DIALOG:
                    coordinator.handleAction(new WalletMessage(WalletMessageType.SHOW_PAYMENT_PROCESSING_DIALOG, data));
                    break;
                case HIDE_PAYMENT_PROCESSING_DIALOG:
                    coordinator.handleAction(new WalletMessage(WalletMessageType.HIDE_DIALOG, null));
                    break;
                case SHOW_PAYMENT_ERROR:
                    coordinator.handleAction(new WalletMessage(WalletMessageType.SHOW_ALERT, null));
                    break;
                case SHOW_TRANSFER_SENT:
                    coordinator.handleAction(new WalletMessage(WalletMessageType.SHOW_SHORT_NOTICE, null));
                    break;
                case OPEN_SECTION:
                    openSection((WalletSection) data);
                    break;
                case CLOSE:
                    finish();
                    break;
                // PaymentCommand values not listed are ignored.
                default:
                    break;
            }
        }
    }

    private void openSection(WalletSection section) {
        // History and payment methods reopen this activity in modes 1 and 2; payout opens the
        // payout documents screen; any other section does nothing.
        if (section == WalletSection.TRANSACTION_HISTORY) {
            startActivity(new Intent(this, DriverCreditInfoActivity.class).putExtra(EXTRA_MODE, 1));
        } else if (section == WalletSection.PAYMENT_METHODS) {
            startActivity(new Intent(this, DriverCreditInfoActivity.class).putExtra(EXTRA_MODE, 2));
        } else if (section == WalletSection.PAYOUT) {
            startActivity(new Intent(this, DriverPayoutDocumentsActivity.class));
        }
    }

    /** The text of a section's row, with "New" while its badge shows. */
    private String sectionLabel(WalletItem item) {
        int label;
        // Any section not listed, TRANSACTION_HISTORY among them, gets the history label.
        switch (item.section) {
            case PAYMENT_METHODS:
                label = R.string.sm_section_payment_methods;
                break;
            case PAYOUT:
                label = R.string.sm_section_payout;
                break;
            case PAYOUT_STRIPE:
                label = R.string.sm_section_payout_stripe;
                break;
            default:
                label = R.string.sm_section_history;
        }
        // With the badge on, the label is formatted into the sm_section_new string; without it,
        // the plain label is returned.
        return item.badge ? getString(R.string.sm_section_new, getString(label)) : getString(label);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mode == 0) {
            // Only a mode 0 screen registers itself as the current wallet screen, and only while
            // it is resumed.
            WalletScreenHolder.current = this;
            // Credit that came while the screen was not in front is shown now.
            if (coordinator.pendingCredit != null) {
                // pendingCredit must hold Money; it is shown every time the screen resumes while
                // it is non-null.
                coordinator.showCreditInfo(this, (Money) coordinator.pendingCredit);
            }
        }
    }

    @Override
    protected void onPause() {
        // Cleared only if this screen is still the registered one, so an instance that registered
        // later keeps its place.
        if (WalletScreenHolder.current == this) {
            WalletScreenHolder.current = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The DetailScreen taken in onCreate is closed with this page; it is non-null only in mode
        // 0 when one was pending.
        if (creditScreen != null) {
            ScreenStack.close(this, creditScreen);
        }
        // Mode 2 only detaches the cards screen, because events, presenter and coordinator were
        // never wired there, and events is null.
        if (cards != null) {
            cards.detach();
            super.onDestroy();
            return;
        }
        events.dispose();
        // trips and tripLoad are set together by showTrips, so only mode 1 disposes them.
        if (trips != null) {
            trips.dispose();
            tripLoad.dispose();
        }
        // The presenter is detached before the coordinator, after the event subscription that
        // feeds the presenter is gone.
        presenter.detach();
        coordinator.detach();
        super.onDestroy();
    }

    /** The history's trips, under the transactions: rows bound by HistoryBinder through the history screen's presenters. */
    public LinearLayout historyRows;
    public HistoryScreen historyScreen;
    private Disposable trips;
    private Disposable tripLoad;

    private void showTrips(AppComponent component) {
        // The history screen gets its presenters and result sink here, before the load starts at
        // the end of the method.
        historyScreen = new HistoryScreen(new ScreenContext());
        HistoryBinder binder = new HistoryBinder(coordinator);
        // The coordinator gets its account labeler before any row is bound through the binder.
        coordinator.accountLabeler = new AccountLabeler();
        historyScreen.itemPresenter = new ItemPresenter(binder);
        historyScreen.headerPresenter = new HeaderPresenter(binder);
        historyScreen.resultSink = new StateSink();
        // The subscription is made before TripHistoryLoader.load runs, so the load's results have
        // a subscriber from the first.
        trips = historyScreen.resultSink.states.subscribe(rows -> {
            // Each emission rebuilds every row from scratch. A DateHeaderRow gets a DateRowHolder
            // over a new TextView from the header presenter; any other row gets an ItemRowHolder
            // from the item presenter.
            historyRows.removeAllViews();
            for (Object row : (List) rows) {
                if (row instanceof DateHeaderRow) {
                    DateRowHolder holder = new DateRowHolder(new TextView(this));
                    historyScreen.headerPresenter.present((ListRow) row, holder);
                    historyRows.addView(holder.root);
                } else {
                    ItemRowHolder holder = new ItemRowHolder(this);
                    historyScreen.itemPresenter.present(row, holder);
                    historyRows.addView(holder.root);
                }
            }
        });
        // The load's disposable is kept, so onDestroy can stop it together with the row
        // subscription.
        tripLoad = TripHistoryLoader.load(component.getApiClient(), historyScreen, new Labels(this), new Formatter(0));
    }
}
