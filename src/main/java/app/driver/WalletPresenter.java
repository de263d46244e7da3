package app.driver;

import android.util.Log;

import app.commands.PaymentCommand;
import app.commands.WalletItem;
import app.events.ScreenArgs;
import app.events.ViewEvent;
import app.implementors.Implementor;
import app.messages.DriverAccount;
import app.payment.Currency;
import app.payment.Money;
import app.presenter.Presenter;
import app.router.ScreenHost;
import app.state.SeenItemsTracker;
import app.wallet.WalletSection;

import events.WalletAction;

import java.util.List;
import java.util.Optional;

import messages.WalletMessageType;

import network.ApiClient;

import org.json.JSONObject;

/**
 * The wallet screen's presenter: loads the driver's wallet account and credit from the app's
 * server and posts them to the screen; handles the screen's actions (top-up, transfer, the
 * sections: payment methods, payout, history).
 */
public class WalletPresenter extends Presenter {
    public final SeenItemsTracker itemTracker = new SeenItemsTracker(this);
    /** The payout, once seen, is kept seen in preferences under this key. */
    public static final String PAYOUT_SEEN_KEY = "DRIVER_WALLET_PAYOUT_SEEN";
    public app.storage.PreferenceStore preferences;
    public List accounts;
    public List cardAccountList;
    public DriverAccount account;
    public ApiClient api;

    public WalletPresenter(ScreenHost host) {
        super(host);
    }

    @Override
    public Implementor initDependencies(ScreenArgs args) {
        api = connectionHolder().component.getApiClient();
        preferences = ((app.component.AppComponent) connectionHolder().component.parent).counterPreferences().storage;
        itemTracker.allSeen = preferences.preferences.contains(PAYOUT_SEEN_KEY);
        return () -> args;
    }

    @Override
    public void onStart() {
        reload();
    }

    /** Loads the wallet account (sections, transfer) and the credit again. */
    public void reload() {
        disposables.add(api.get("wallet/account").subscribe(body -> {
            account = new DriverAccount(new JSONObject(body));
            connectionHolder().connection = account;
            new ScreenUpdateConsumer(this, 1).accept(account);
            new ScreenUpdateConsumer(this, 2).accept(account);
        }, error -> failed("wallet/account", error)));
        disposables.add(api.get("wallet/balance").subscribe(body -> {
            JSONObject json = new JSONObject(body);
            Money balance = json.has("amount") ? new Money(json.getLong("amount"), Currency.valueOf(json.getString("currency"))) : null;
            new ScreenUpdateConsumer(this, 3).accept(Optional.ofNullable(balance));
        }, error -> failed("wallet/balance", error)));
    }

    private void failed(String path, Throwable error) {
        Log.w("WalletPresenter", path, error);
        post(PaymentCommand.SHOW_PAYMENT_ERROR);
    }

    /** Shows the credit (null hides it). */
    public void setBalance(Money balance) {
        postWithData(WalletMessageType.SET_CREDIT, balance);
    }

    @Override
    public void onEvent(ViewEvent event) {
        switch ((WalletAction) event.type) {
            case EXIT:
                post(PaymentCommand.CLOSE);
                return;
            case TOP_UP:
                topUp();
                return;
            case TRANSFER:
                transfer();
                return;
            case SELECT_ITEM:
                WalletSection section = ((WalletItem) event.payload).section;
                if (section == WalletSection.PAYOUT) {
                    itemTracker.markAllSeen();
                    preferences.editor.putString(PAYOUT_SEEN_KEY, "true");
                    new ScreenUpdateConsumer(this, 2).accept(account);
                }
                if (section == WalletSection.PAYOUT_STRIPE) {
                    // The account's payout page opens in the web screen (none when the account names none).
                    io.reactivex.rxjava3.functions.Function<Object, Object> currentAccount = new ResultMapper(this, 0);
                    io.reactivex.rxjava3.functions.Function<Object, io.reactivex.rxjava3.core.Maybe<Object>> payoutPage = new ResultMapper(this, 1);
                    disposables.add(io.reactivex.rxjava3.core.Maybe.just((Object) this).map(currentAccount)
                            .mapOptional(it -> Optional.ofNullable((Object) ((DriverAccount) it).payoutUrl))
                            .flatMap(payoutPage)
                            .subscribe(result -> reload(), error -> failed("payout", error)));
                    return;
                }
                postWithData(PaymentCommand.OPEN_SECTION, section);
                return;
            default:
                return;
        }
    }

    /**
     * The transfer: the recipient search (the PhoneSearchPresenter that TransitionFactory 16 builds,
     * shown by DriverRecipientSearchActivity), then the money transfer to the recipient picked; a
     * sent transfer shows the notice and the wallet reloads.
     */
    public void transfer() {
        app.navigation.Navigator screens = ((app.navmodule.NavigationModule) connectionHolder().component.navigationModule).navigator();
        disposables.add(navigator.open(this, new app.navigation.TransitionFactory(screens, 16),
                code -> ((drivernavigation.DriverNavigator) navigator.navigator).navigate(
                        com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity.class, (Integer) code, transitions.Transition.RIGHT_TO_LEFT))
                .subscribe(sent -> {
                    post(PaymentCommand.SHOW_TRANSFER_SENT);
                    reload();
                }, error -> failed("wallet/transfer", error)));
    }

    /** What the top-up's steps (PaymentSourceMapper) look up and open screens with. */
    public app.methods.MethodResolver methodResolver;
    public app.accounts.AccountSource pixOnboarding;
    public app.accounts.AccountSource mtnOnboarding;
    public app.accounts.AccountSource fawryOnboarding;
    public app.accounts.AccountSource accountRegistry;
    public app.navigation.Navigator navigator;

    /**
     * The top-up's steps (PaymentSourceMapper kinds 0 to 6) over the driver's accounts: the
     * options and the method, onboarding for a PIX, MTN or Fawry account not set up, the card
     * screen when no offered card is registered, then the top-up screen; the wallet reloads after.
     */
    public void topUp() {
        app.stores.AccountRepository repository = new app.stores.AccountRepository(api);
        methodResolver = new app.methods.MethodResolver(api);
        pixOnboarding = new app.accounts.AccountSource(new app.stores.PixAccountStore(repository));
        mtnOnboarding = new app.accounts.AccountSource(new app.stores.MtnAccountStore(repository));
        fawryOnboarding = new app.accounts.AccountSource(new app.stores.FawryAccountStore(repository));
        accountRegistry = new app.accounts.AccountSource(new app.stores.CardAccountStore(repository));
        io.reactivex.rxjava3.core.Maybe<Object> steps = repository.load().andThen(io.reactivex.rxjava3.core.Maybe.just(new app.paymentmethods.PaymentRequest()));
        for (int kind = 0; kind <= 6; kind++) {
            steps = steps.flatMap(new PaymentSourceMapper(this, kind));
        }
        disposables.add(steps.subscribe(result -> {
            reload();
            showPaid(result);
        }, error -> failed("wallet/topup", error)));
    }

    /**
     * After a paid top-up (the amount screen closed with it) the payment status page shows it with
     * its order (RouteConsumer 25); the page's retry starts the top-up again.
     */
    private void showPaid(Object screen) {
        if (screen instanceof WalletTopupPresenter && Boolean.TRUE.equals(((WalletTopupPresenter) screen).paid)) {
            app.payment.flow.PaymentStatusPresenter status = new app.payment.flow.PaymentStatusPresenter(new app.config.TlsConfig(null),
                    app.payment.PaymentStatus.PAID, ((WalletTopupPresenter) screen).topUpAmount, ((WalletTopupPresenter) screen).orderId);
            disposables.add(navigator.open(this, () -> status, new app.navigation.RouteConsumer(navigator, 25))
                    .filter(app.payment.events.EventType.RETRY::equals).subscribe(retry -> topUp()));
        }
    }
}
