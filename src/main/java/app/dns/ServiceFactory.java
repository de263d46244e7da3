/*
 * A provider that builds one of fifteen objects from a single upstream provider, chosen by kind.
 * Each case fetches the provider's value, casts it to the type the constructor needs, and returns
 * a new instance. The outputs include the DNS resolvers, the response cache, the publishing
 * registrar, and several coordinator, index, session and presentation objects. Any kind outside 0
 * to 13 yields a NoopListener.
 */
package app.dns;

import app.bus.EventBus;
import app.client.ClientProvider;
import app.config.ConfigSource;
import app.config.Preferences;
import app.config.Settings;
import app.coordinator.ActionBinder;
import app.coordinator.ConfigHolder;
import app.coordinator.Coordinator;
import app.coordinator.EventRouter;
import app.coordinator.SettingsReader;
import app.http.HttpClient;
import app.index.ItemIndex;
import app.index.PathResolver;
import app.inject.Provider;
import app.listeners.NoopListener;
import app.metrics.StatsSource;
import app.presentation.screen.MultiScreenPresenter;
import app.screens.ScreenRegistry;
import app.sessions.SessionFactory;
import app.sessions.SessionStore;
import app.stats.EventBridge;

public final class ServiceFactory implements Provider {
    public final Provider provider;
    public final int kind;

    public ServiceFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The upstream provider must supply the type its kind expects; a mismatch throws
        // ClassCastException when get is called.
        switch(this.kind) {
            case 0:
                // Building a PublishingRegistrar subscribes it to the bus as a side effect, while
                // the ResponseCache built by kind 4 does not subscribe.
                EventBus registrarBus = (EventBus)this.provider.get();
                return new PublishingRegistrar(registrarBus);
            case 1:
                // Kinds 1 to 3 each take an HttpClient, and each get call creates a new resolver
                // around the client the provider returns.
                HttpClient cloudflareClient = (HttpClient)this.provider.get();
                return new CloudflareDohResolver(cloudflareClient);
            case 2:
                HttpClient googleClient = (HttpClient)this.provider.get();
                return new GoogleDohResolver(googleClient);
            case 3:
                HttpClient openDnsClient = (HttpClient)this.provider.get();
                return new OpenDnsResolver(openDnsClient);
            case 4:
                EventBus cacheBus = (EventBus)this.provider.get();
                return new ResponseCache(cacheBus);
            case 5:
                Settings settings = (Settings)this.provider.get();
                return new SettingsReader(settings);
            case 6:
                Preferences preferences = (Preferences)this.provider.get();
                return new EventRouter(preferences);
            case 7:
                ConfigSource configSource = (ConfigSource)this.provider.get();
                return new ConfigHolder(configSource);
            case 8:
                Coordinator coordinator = (Coordinator)this.provider.get();
                return new ItemIndex(coordinator);
            case 9:
                ActionBinder actionBinder = (ActionBinder)this.provider.get();
                return new PathResolver(actionBinder);
            case 10:
                StatsSource statsSource = (StatsSource)this.provider.get();
                return new EventBridge(statsSource);
            case 11:
                ScreenRegistry screenRegistry = (ScreenRegistry)this.provider.get();
                return new MultiScreenPresenter(screenRegistry, 3);
            case 12:
                // Kinds 12 and 13 both take a ClientProvider but return different session types.
                ClientProvider factoryClient = (ClientProvider)this.provider.get();
                return new SessionFactory(factoryClient);
            case 13:
                ClientProvider storeClient = (ClientProvider)this.provider.get();
                return new SessionStore(storeClient);
            default:
                // The default case still calls the provider and casts its value to EventBus, so a
                // value of any other type throws before the NoopListener is created.
                EventBus listenerBus = (EventBus)this.provider.get();
                return new NoopListener();
        }
    }
}
