package app.di;

import android.preference.PreferenceManager;

import app.component.AppComponent;
import app.device.DeviceIdGenerator;
import app.host.HostActivity;
import app.mapping3.ResultSource;
import app.storage.SessionStore;
import app.wallet.api.WalletApi;
import app.wallet.data.WalletModule;
import app.wallet.data.WalletRepository;

import java.util.function.Supplier;

/**
 * The wallet screens' component, one per host: the app's graph, the wallet's data over the app's
 * server (ApiClient), the navigation from the host, and the session's stored values.
 */
public class WalletComponent {
    public final AppComponent appComponent;
    public final HostActivity host;
    public final NavigationModule navigationModule;
    public final Supplier<WalletModule> walletModuleProvider;
    public final Supplier<DeviceIdGenerator> deviceIdGeneratorProvider;

    /** A component with no graph or host (the screens that read none of it). */
    public WalletComponent() {
        this(null, null);
    }

    public WalletComponent(AppComponent appComponent, HostActivity host) {
        this.appComponent = appComponent;
        this.host = host;
        this.navigationModule = new NavigationModule(host);
        this.walletModuleProvider = () -> new WalletModule(new WalletApi(appComponent.getApiClient()));
        this.deviceIdGeneratorProvider = () -> new DeviceIdGenerator(host);
    }

    private ResultSource walletSource() {
        ResultSource source = new ResultSource(null);
        source.repository = new WalletRepository(walletModuleProvider.get().api);
        return source;
    }

    /** Creates wallets and payments. */
    public ResultSource paymentService() {
        return walletSource();
    }

    /** Loads what a payment costs. */
    public ResultSource paymentUseCase() {
        return walletSource();
    }

    /** The session's stored values: the app's default preferences. */
    public SessionStore sessionStore() {
        return new SessionStore(PreferenceManager.getDefaultSharedPreferences(host));
    }

    /** The top-up methods' repositories, over the app's server. */
    public final Supplier<Object> cardRepositoryProvider = () -> new repository.CardRepository(api());
    public final Supplier<Object> applePayRepositoryProvider = () -> new repository.ApplePayRepository(api());
    public final Supplier<Object> pixRepositoryProvider = () -> new repository.PixRepository(api());
    public final Supplier<Object> mobileWalletRepositoryProvider = () -> new repository.MobileWalletRepository(api());
    public final Supplier<Object> goPayRepositoryProvider = () -> new repository.GoPayRepository(api());
    public final Supplier<Object> danaRepositoryProvider = () -> new repository.DanaRepository(api());
    public final Supplier<Object> zainCashRepositoryProvider = () -> new repository.ZainCashRepository(api());
    public final Supplier<Object> fawryRepositoryProvider = () -> new repository.FawryRepository(api());

    private network.ApiClient api() {
        return appComponent.getApiClient();
    }

    /** The wallet's top-up limit. */
    public store.BalanceStore balanceStore() {
        return new store.BalanceStore(api());
    }

    /** The wallet's balances (its repository: a RateRepository). */
    public ResultSource rateSource() {
        ResultSource source = new ResultSource(null);
        source.repository = new repository.RateRepository(api());
        return source;
    }

    /** Loads a top-up's fee. */
    public ResultSource topUpSource() {
        return walletSource();
    }
}
