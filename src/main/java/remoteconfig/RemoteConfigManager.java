/*
 * Holds the config store, a network state provider, and an RxJava subject and completable for
 * config fetches. On construction it marks the store for a refetch when the last fetch is stale.
 */
package remoteconfig;

import device.DeviceIdProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import network.CaptchaPlatform;
import network.NetworkStateProvider;
import config.ConfigProvider;

public final class RemoteConfigManager {
    public final ConfigProvider prefs;
    public final NetworkStateProvider networkStateProvider;
    /**
     * PublishSubject only delivers items emitted after a subscriber attaches.
     */
    public final PublishSubject configSubject = PublishSubject.create();
    public Completable fetchCompletable;

    public RemoteConfigManager(
        DeviceIdProvider deviceIdProvider,
        final ConfigProvider prefs,
        final CaptchaPlatform connectivityMonitor) {
        networkStateProvider = new NetworkStateProvider(
            15,
            new NetworkStateProvider(
                deviceIdProvider
            ),
            connectivityMonitor);
        this.prefs = prefs;

        // A negative difference means the stored fetch time is ahead of the clock, and this also
        // forces a fetch. A fetch 13 hours ago gives 46800000, which is above the limit.
        long elapsedMillis = System.currentTimeMillis() - networkStateProvider.getLastFetchTimeMillis(); // 12H
        if (elapsedMillis > 43200000L || elapsedMillis < 0) {
            prefs.putString("remoteConfigNeedFetch", "true");
        }
    }
}
