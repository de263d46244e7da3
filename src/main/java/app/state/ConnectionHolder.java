package app.state;

import app.component.AppComponent;
import app.balancestore.BalanceStore;
import app.component.AppComponent;
import app.prefs.FlagStore;

import providers.InstanceProvider;
import app.messages.DriverAccount;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;

import network.ApiClient;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The driver's connection to the app's server as the screens see it: the account (connection),
 * its news entries by key (menuItems), the profile, the ladder tier and the credit, with the
 * events that mark entries seen, add new ones, report a new connection or an action.
 */
public final class ConnectionHolder {
    public final AppComponent component;
    public Object connection;
    public final Map<String, Object> menuItems = new LinkedHashMap<>();
    public final SingleSubject<JSONObject> profile = SingleSubject.create();
    public final BehaviorSubject<JSONObject> ladderState = BehaviorSubject.create();
    public final BehaviorSubject<Optional<String>> creditState = BehaviorSubject.create();
    public final PublishSubject<Object> onItemSeen = PublishSubject.create();
    public final PublishSubject<Object> onItemAdded = PublishSubject.create();
    public final PublishSubject<Object> onConnected = PublishSubject.create();
    public final PublishSubject<Object> onAction = PublishSubject.create();
    public final CompositeDisposable loads = new CompositeDisposable();

    public ConnectionHolder(AppComponent component) {
        this.component = component;
    }

    /** Loads the account, the profile and the ladder from the server. */
    public void connect() {
        ApiClient api = component.getApiClient();
        loads.add(api.get("driver/account").subscribe(body -> {
            DriverAccount account = new DriverAccount(new JSONObject(body));
            connection = account;
            menuItems.clear();
            for (Object entry : account.entries) {
                menuItems.put((String) entry, entry);
            }
            creditState.onNext(Optional.ofNullable(account.credit));
            ((BalanceStore) component.balanceRepository().store).subject.onNext(account.showBalance);
            ((FlagStore) ((InstanceProvider) component.flagStoreProvider).get()).subject.onNext(account.latestVersionCode > installedVersion());
            onConnected.onNext(account);
        }, error -> android.util.Log.w("ConnectionHolder", "driver/account", error)));
        // A failed load leaves the profile to the next connect (the subject takes one value for good).
        loads.add(api.get("driver/profile").subscribe(body -> profile.onSuccess(new JSONObject(body)), error -> android.util.Log.w("ConnectionHolder", "driver/profile", error)));
        loads.add(api.get("driver/ladder").subscribe(body -> ladderState.onNext(new JSONObject(body)), error -> android.util.Log.w("ConnectionHolder", "driver/ladder", error)));
    }

    private long installedVersion() {
        android.content.Context context = ((modules.ModuleContext) component.getModuleContext()).context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void close() {
        loads.clear();
    }
}
