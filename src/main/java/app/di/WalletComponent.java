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
}
