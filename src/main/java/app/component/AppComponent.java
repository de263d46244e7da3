/*
 * Holds a dependency graph's entries in untyped public fields, filled in one of three shapes. The
 * first constructor wires cached providers over a holder of an AppInstance. The second builds a
 * child graph that reaches its parent through OwnerFactory indices. The third makes the root
 * graph, whose entries are lazy suppliers that read back through this component's getters. Field
 * initializers run before each constructor body, so the shared stores, buses and offers exist in
 * every shape. Many accessors either cast a provider field and call get, or build one object per
 * component under its lock, mostly over the ApiClient that getApiClient makes from providerM's
 * HTTP client.
 */
package app.component;

import app.arrangement.ArrangementDefaults;

import app.binding.BindingFactory;

import app.cache.ThrottledCache;

import app.card.LazyHolder;
import app.card.LazyProvider;
import app.http.HttpClient;
import network.ApiClient;
import app.card.Preferences;

import app.check.Guard;

import app.combine.Combiner;

import app.compute.EventComputer;

import app.coordinator.ActionBinder;
import app.coordinator.ConfigHolder;
import app.coordinator.Dispatcher;
import app.coordinator.Gateway;
import app.coordinator.Router;
import app.coordinator.ServiceFacade;

import app.core.CoreBundle;

import app.core3.AppRegistry;
import app.core3.Clock;
import app.core3.CoreConfig;

import app.defaults.Defaults;

import app.di.Holder;
import app.di.Providers;

import app.dns.ServiceFactory;

import app.event.EventSource;

import app.factory.ComponentSupplier;
import app.factory.ServiceSupplier;

import app.graph.AppGraph;

import app.inject.Provider;

import app.instance.AppInstance;

import app.lookup.GraphLookup;

import app.module.CoreModule;
import app.module.NetModule;

import app.owner.ArgFactory;
import app.owner.OwnerFactory;

import app.pipeline.BinderWrapper;
import app.pipeline.Pipeline;

import app.provider.ProviderFactory;
import app.provider.SwitchProvider;

import app.root.RootModule;

import app.select.Selector;

import app.session.NetworkClient;
import app.session.Session;

import app.sets.SetProviders;

import app.smooth.Smoother;

import app.text.TextFormatter;

import db.IndexFactory;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Set;

import modules.ModuleContext;

import mvi.Store;

import app.screens.ScreenRegistry;

/**
 * Every field is public and typed Object, so the suppliers and screens that read an entry cast it
 * themselves, and a cast is right only for the constructor shape that filled that field.
 */
public final class AppComponent {

   /**
    * The lettered fields hold different objects in each constructor. providerM, for example, is a
    * cached IndexedFactory in the first, a cached ProviderFactory over providerDD in the second
    * and a LazyProvider over ServiceSupplier kind 4 in the third. That is why getApiClient reads
    * an HTTP client from it while buildRepository reads a router.
    */
   public final Object providerA;

   public final Object providerB;

   public final Object providerC;

   public final Object providerD;

   public final Object providerE;

   public final Object providerF;

   public final Object providerG;

   public final Object providerH;

   public final Object providerI;

   public final Object providerJ;

   public final Object providerK;

   public final Object providerL;

   public final Object providerM;

   public final Object providerN;

   public final Object providerO;

   public final Object providerP;

   public final Object providerQ;

   public final Object providerR;

   /**
    * Holds an AppInstance, an AppGraph or a RootModule, depending on the constructor. The
    * accessors that cast it to ModuleContext rely on the root shape, and buildSyncManager relies
    * on the AppGraph one.
    */
   public final Object instance;

   /**
    * Holds the CoreModule in the first shape, the parent graph in the second and a
    * ComponentSupplier of kind 0 in the third. getWorker casts it to AppComponent, so it works
    * only where owner is a graph.
    */
   public final Object owner;

   public final Object providerU;

   public final Object providerV;

   public final Object providerW;

   public final Object providerX;

   public final Object providerY;

   public final Object providerZ;

   public final Object providerAA;

   public final Object providerBB;

   public final Object providerCC;

   public final Object providerDD;

   public final Object providerEE;

   public final Object providerFF;

   public final Object providerGG;

   public final Object providerHH;

   public final Object providerII;

   public final Object providerJJ;

   public final Object providerKK;

   public final Object providerLL;

   // The stored config, read under this name by ComponentSupplier and SlideStatsFragment; only the
   // root component has one.
   public Object configProvider;

   /**
    * Builds the shape whose providers all start from one Holder over the instance. Each
    * IndexedFactory pairs the core module with that holder, or with another provider, and an
    * index, and Selectors and Combiners layer further entries on those. A provider must be built
    * before any factory that takes it, which fixes the order of these lines.
    */
   public AppComponent(NetModule netModule, CoreModule coreModule, AppInstance appInstance) {
      this.instance = appInstance;
      this.owner = coreModule;
      // The instance is checked before the Holder is made, so a null instance fails here rather
      // than inside a later provider.
      Guard.checkNotNull(appInstance, "instance cannot be null");
      this.providerU = new Holder(appInstance);
      // This provider is used only as the third input of providerA's BindingFactory.
      Provider indexed4 = Providers.cached(new IndexedFactory(coreModule, (Provider) this.providerU, 4));
      Holder holder = (Holder) this.providerU;
      this.providerA = Providers.cached(new BindingFactory(coreModule, holder, indexed4, 2));
      this.providerB = Providers.cached(new IndexedFactory(coreModule, holder, 8));
      this.providerC = Providers.cached(new IndexedFactory(coreModule, holder, 14));
      this.providerD = Providers.cached(new IndexedFactory(coreModule, holder, 7));
      Provider indexed22 = Providers.cached(new IndexedFactory(coreModule, holder, 22));
      // providerE is built over another cached IndexedFactory rather than over the holder. As
      // provided, it feeds the Combiner providerKK, ServiceFactory providerZ and the Selector
      // chains behind providerH, providerY, providerAA, providerBB and providerLL.
      this.providerE = Providers.cached(new IndexedFactory(coreModule, indexed22, 20));
      Provider provided = (Provider) this.providerE;
      this.providerKK = new Combiner((Provider) this.providerD, provided, (Provider) this.providerC, 8);
      Provider defaults = Providers.cached(Defaults.INSTANCE);
      Providers.cached(new ProviderFactory((Combiner) this.providerKK, defaults, 5));
      this.providerF = Providers.cached(new IndexedFactory(coreModule, holder, 17));
      Provider selected7 = Providers.cached(new Selector((Provider) this.providerF, 7));
      this.providerG = Providers.cached(new Selector(selected7, 22));
      Selector selector15 = new Selector(provided, 15);
      this.providerH = Providers.cached(new Selector(selector15, 21));
      Providers.cached(new IndexedFactory(coreModule, holder, 15));
      this.providerI = Providers.cached(new IndexedFactory(coreModule, holder, 13));
      this.providerJ = Providers.cached(new IndexedFactory(coreModule, holder, 10));
      this.providerK = Providers.cached(new IndexedFactory(coreModule, holder, 27));
      // The SwitchProvider takes providerI, J, K and C, so all four must be assigned before this
      // line.
      this.providerL = Providers.cached(new SwitchProvider(coreModule, (Provider) this.providerI, (Provider) this.providerJ, (Provider) this.providerK, (Provider) this.providerC));
      this.providerM = Providers.cached(new IndexedFactory(coreModule, holder, 9));
      this.providerN = Providers.cached(new IndexedFactory(coreModule, holder, 18));
      this.providerO = Providers.cached(new IndexedFactory(coreModule, holder, 11));
      this.providerP = Providers.cached(new IndexedFactory(coreModule, holder, 6));
      Selector selector17 = new Selector(provided, 17);
      Selector selector23 = new Selector(selector17, 23);
      Providers.cached(new Selector(selector23, 8));
      this.providerQ = Providers.cached(new IndexedFactory(coreModule, holder, 19));
      this.providerR = Providers.cached(new IndexedFactory(coreModule, holder, 16));
      this.providerV = Providers.cached(new IndexedFactory(coreModule, holder, 26));
      this.providerW = Providers.cached(new IndexedFactory(coreModule, holder, 21));
      this.providerX = Providers.cached(new IndexedFactory(coreModule, holder, 23));
      Selector selector14 = new Selector(provided, 14);
      this.providerY = Providers.cached(new Selector(selector14, 20));
      this.providerZ = Providers.cached(new ServiceFactory(provided, 10));
      Selector selector16 = new Selector(provided, 16);
      Selector selector13 = new Selector(provided, 13);
      // providerLL is one uncached Selector that both providerAA and providerBB combine, so the
      // two share the same selector object.
      this.providerLL = new Selector(selector13, 19);
      this.providerAA = Providers.cached(new Combiner(selector16, (Selector) this.providerLL));
      Selector selector12 = new Selector(provided, 12);
      this.providerBB = Providers.cached(new Combiner(selector12, (Provider) this.providerLL));
      this.providerCC = Providers.cached(new IndexedFactory(coreModule, holder, 3));
      this.providerDD = Providers.cached(new IndexedFactory(coreModule, holder, 2));
      this.providerEE = Providers.cached(new IndexedFactory(coreModule, holder, 24));
      this.providerFF = Providers.cached(new IndexedFactory(coreModule, holder, 12));
      this.providerGG = Providers.cached(new IndexedFactory(coreModule, holder, 0));
      this.providerHH = Providers.cached(new IndexedFactory(coreModule, holder, 1));
      this.providerII = Providers.cached(new IndexedFactory(coreModule, holder, 25));
      this.providerJJ = Providers.cached(new IndexedFactory(coreModule, holder, 5));
   }

   /**
    * Builds a child graph under parent, with owner and parent both pointing to it. Most entries
    * start from OwnerFactory(parent, n), which reaches the parent by index, or from IndexFactory
    * views of the argument chain in providerA. The two SetProviders are kept as providerU and
    * providerV for buildSyncManager, and the graph becomes instance.
    */
   public AppComponent(CoreModule coreModule, NetModule netModule, AppComponent parent, SetProviders auxiliarySets, AppGraph graph, SetProviders setProviders) {
      this.instance = graph;
      this.owner = parent;
      this.parent = parent;
      this.providerU = setProviders;
      this.providerV = auxiliarySets;
      // Selector 24 over this factory is providerX, and providerZ selects 25 from the same
      // factory.
      this.providerW = new OwnerFactory(parent, 11);
      this.providerX = new Selector((Provider) this.providerW, 24);
      OwnerFactory rootFactory = new OwnerFactory(parent, 0);
      // The arguments pass through three cached ArgFactory steps, 0, then 2, then 1, starting from
      // OwnerFactory(parent, 0). The last step is providerA, and every IndexFactory below reads
      // from it.
      Provider rootArgs = Providers.cached(new ArgFactory(coreModule, rootFactory, 0));
      Provider nestedArgs = Providers.cached(new ArgFactory(coreModule, rootArgs, 2));
      this.providerA = Providers.cached(new ArgFactory(coreModule, nestedArgs, 1));
      Provider args = (Provider) this.providerA;
      IndexFactory index24 = new IndexFactory(args, 24);
      this.providerY = new OwnerFactory(parent, 1);
      // providerB combines the item store selector, argument entry 24 and the signal bus factory
      // providerY.
      this.providerB = Providers.cached(new Combiner((Selector) this.providerX, index24, (Provider) this.providerY, 13));
      this.providerZ = new Selector((OwnerFactory) this.providerW, 25);
      this.providerAA = new IndexFactory(args, 25);
      IndexFactory index26 = new IndexFactory(args, 26);
      // The char argument here, the byte one for providerN and the missing one for providerO
      // select different ProviderFactory constructors through Java overload resolution.
      this.providerC = Providers.cached(new ProviderFactory(index26, '\0'));
      OwnerFactory ownerY = (OwnerFactory) this.providerY;
      this.providerD = Providers.cached(new ArrangementDefaults((Selector) this.providerZ, (IndexFactory) this.providerAA, ownerY, (Provider) this.providerC, 2));
      this.providerE = Providers.cached(new ServiceFactory(new IndexFactory(args, 20), 6));
      this.providerF = Providers.cached(new ProviderFactory(new IndexFactory(args, 18), ownerY, 8));
      this.providerG = Providers.cached(new ProviderFactory(new IndexFactory(args, 16), ownerY, 6));
      this.providerH = Providers.cached(new Combiner(new IndexFactory(args, 27), ownerY));
      this.providerI = Providers.cached(new ServiceFactory((Provider) this.providerB, 8));
      // providerBB is not wrapped by Providers.cached, unlike providerI above.
      this.providerBB = new ServiceFactory((Provider) this.providerD, 9);
      this.providerCC = new OwnerFactory(parent, 4);
      OwnerFactory owner5 = new OwnerFactory(parent, 5);
      OwnerFactory owner2 = new OwnerFactory(parent, 2);
      this.providerDD = new IndexFactory(args, 17);
      // providerJ must exist before providerK, which takes it, and providerK in turn feeds
      // providerII, providerJJ and providerKK.
      this.providerJ = Providers.cached(new Combiner(owner5, owner2, (Provider) this.providerDD, 12));
      this.providerK = Providers.cached(new ProviderFactory((OwnerFactory) this.providerCC, (Provider) this.providerJ, 2));
      OwnerFactory owner7 = new OwnerFactory(parent, 7);
      this.providerEE = new Selector(owner7, 2);
      OwnerFactory owner6 = new OwnerFactory(parent, 6);
      Selector selector9 = new Selector(owner6, 9);
      this.providerFF = new ProviderFactory(owner7, selector9, 3);
      OwnerFactory owner3 = new OwnerFactory(parent, 3);
      OwnerFactory owner8 = new OwnerFactory(parent, 8);
      this.providerGG = new Combiner(owner7, owner3, owner8, 7);
      this.providerHH = new Selector(owner7, 10);
      new Selector(owner7, 6);
      new ServiceFactory(owner7, 11);
      OwnerFactory owner9 = new OwnerFactory(parent, 9);
      Provider keyed = (Provider) this.providerK;
      // providerII and providerJJ take identical inputs and differ only in their last argument, 0
      // and 1.
      this.providerII = new SwitchProvider(owner7, keyed, owner8, owner9, keyed, 0);
      this.providerJJ = new SwitchProvider(owner7, keyed, owner8, owner9, keyed, 1);
      this.providerKK = new ProviderFactory(owner7, keyed, 0);
      this.providerL = Providers.cached(new ServiceFactory(new IndexFactory(args, 19), 5));
      this.providerM = Providers.cached(new ProviderFactory((IndexFactory) this.providerDD, ownerY, 7));
      this.providerN = Providers.cached(new ProviderFactory(new IndexFactory(args, 23), (byte) 0));
      this.providerO = Providers.cached(new ProviderFactory(new IndexFactory(args, 22)));
      this.providerP = Providers.cached(new ServiceFactory(new IndexFactory(args, 28), 7));
      // This is the only entry built from graph rather than from parent. It feeds providerQ
      // together with two ServiceFactory views of OwnerFactory(parent, 10).
      GraphLookup graphLookup = new GraphLookup(graph, 6);
      OwnerFactory owner10 = new OwnerFactory(parent, 10);
      ServiceFactory service12 = new ServiceFactory(owner10, 12);
      ServiceFactory service13 = new ServiceFactory(owner10, 13);
      this.providerQ = Providers.cached(new ArrangementDefaults((OwnerFactory) this.providerCC, graphLookup, service12, service13, 4));
      this.providerLL = new ProviderFactory(new IndexFactory(args, 21), ownerY, 9);
      // providerR is the cached wrapper and providerLL the raw ProviderFactory under it, so both
      // fields reach the same factory.
      this.providerR = Providers.cached((ProviderFactory) this.providerLL);
   }

   /**
    * Builds the root graph. Nearly every entry is a LazyHolder or LazyProvider over a
    * ComponentSupplier or ServiceSupplier, each given this and a kind number, and the suppliers
    * read the values back through this component's getters and fields.
    */
   public AppComponent(RootModule root) {
      // The suppliers receive this before configProvider, instance and parent are assigned further
      // down, so none of them may read the component until the constructor has returned.
      this.owner = new ComponentSupplier(this, 0);
      this.providerU = new LazyHolder(new ComponentSupplier(this, 2));
      this.providerA = new LazyHolder(new ComponentSupplier(this, 13));
      this.providerB = new LazyHolder(new ComponentSupplier(this, 24));
      this.providerC = new LazyHolder(new ComponentSupplier(this, 25));
      this.providerD = new LazyHolder(new ComponentSupplier(this, 26));
      this.providerE = new LazyHolder(new ComponentSupplier(this, 27));
      this.providerF = new LazyProvider(new ComponentSupplier(this, 28));
      this.providerG = new LazyProvider(new ComponentSupplier(this, 29));
      this.providerH = new LazyProvider(new ServiceSupplier(this, 0));
      this.providerI = new LazyProvider(new ComponentSupplier(this, 11));
      this.providerJ = new LazyProvider(new ComponentSupplier(this, 22));
      this.providerK = new LazyProvider(new ServiceSupplier(this, 2));
      this.providerL = new LazyProvider(new ServiceSupplier(this, 3));
      this.providerM = new LazyProvider(new ServiceSupplier(this, 4));
      this.providerN = new LazyProvider(new ServiceSupplier(this, 5));
      this.providerO = new LazyProvider(new ServiceSupplier(this, 6));
      this.providerP = new LazyProvider(new ServiceSupplier(this, 7));
      this.providerQ = new LazyHolder(new ServiceSupplier(this, 8));
      this.providerR = new LazyProvider(new ComponentSupplier(this, 1));
      this.providerV = new LazyProvider(new ComponentSupplier(this, 3));
      this.providerW = new LazyProvider(new ComponentSupplier(this, 4));
      this.providerX = new LazyProvider(new ComponentSupplier(this, 5));
      this.providerY = new LazyProvider(new ComponentSupplier(this, 6));
      new LazyProvider(new ComponentSupplier(this, 7));
      this.providerZ = new LazyProvider(new ComponentSupplier(this, 8));
      this.providerAA = new LazyProvider(new ComponentSupplier(this, 9));
      this.providerBB = new LazyProvider(new ComponentSupplier(this, 10));
      this.providerCC = new LazyProvider(new ComponentSupplier(this, 12));
      this.providerDD = new LazyProvider(new ComponentSupplier(this, 14));
      this.providerEE = new LazyProvider(new ComponentSupplier(this, 15));
      this.providerFF = new LazyProvider(new ComponentSupplier(this, 16));
      this.providerGG = new LazyHolder(new ComponentSupplier(this, 17));
      this.providerHH = new LazyProvider(new ComponentSupplier(this, 18));
      this.providerII = new LazyHolder(new ComponentSupplier(this, 19));
      this.providerJJ = new LazyHolder(new ComponentSupplier(this, 20));
      this.providerKK = new LazyHolder(new ComponentSupplier(this, 21));
      this.providerLL = new LazyProvider(new ComponentSupplier(this, 23));
      // getOfferServices reads this field as a LazyProvider, and only this constructor assigns it.
      this.configProvider = root.configProvider;
      this.instance = root;
      // getSender treats parent == this as the sign of the root. The first constructor also leaves
      // parent at its initial this, and only the second makes it differ.
      this.parent = this;
      this.routeProvider = new routes.RouteProvider(root.context);
      // The lambda calls getApiClient and getOfferServices only when the provider runs, not here.
      // offers is already set, because field initializers run before the constructor body.
      this.tripUpdaterProvider = new inject.ComponentProvider(() -> new repository.TripUpdater(getApiClient(), getOfferServices(), offers));
   }

   // The names under which ComponentSupplier and ServiceSupplier read a root component's entries.
   public Object getModuleContext() {
      return this.instance;
   }

   /**
    * Returns the field itself, the same providerM from which getApiClient reads its HTTP client.
    */
   public Object getHttpClientProvider() {
      return this.providerM;
   }

   public Object getDeviceInfoProvider() {
      return this.providerH;
   }

   /**
    * This is the same providerW that getPreferences resolves.
    */
   public Object getCaptchaPlatformProvider() {
      return this.providerW;
   }

   // The module's identifier (ComponentSupplier kind 25), e.g. the crash log's id.
   public Object getPrimaryStringProvider() {
      return this.providerC;
   }

   // The client id "android." + flavour (ComponentSupplier kind 2), e.g. the crash log's bundle.
   public Object getSecondaryStringProvider() {
      return this.providerU;
   }

   // SlideStatsFragment's navigation store: the screens over the root module's context.
   public Store getNetworkClient() {
      // Builds a new ScreenRegistry on each call. instance must be a ModuleContext, as in the root
      // shape, or the cast fails.
      return new ScreenRegistry(((ModuleContext) this.instance).context);
   }

   // The side menu's entries (PaymentsPresenter.initDependencies): the shown screen's navigation
   // (set by the screen that hosts the menu), the parent graph (the root graph is its own parent),
   // the update flag, the hint counters and the balance over the app's server.
   public Object navigationModule;
   /**
    * Starts as this and is overwritten only by the second constructor.
    */
   public Object parent = this;
   /**
    * The LazyHolder over FlagStore::new is made once with this field, and the LazyProvider calls
    * its get, so flag stores always come from that one holder.
    */
   public final Object flagStoreProvider = new LazyProvider(new LazyHolder(app.prefs.FlagStore::new)::get);
   /**
    * Filled on the first call of balanceRepository() and kept for this component.
    */
   private app.balance.BalanceRepository balanceRepository;
   // The search by phone's source and use cases (PhoneSearchPresenter.injectDependencies).
   public final Object searchSource = new LazyHolder(() -> new app.search.SearchSource(getApiClient()));
   /**
    * Field initializers like this one run in every constructor before its body. TlsConfig and the
    * driver component therefore receive a component whose instance, owner and providers are not
    * yet assigned.
    */
   public final Object useCases = new app.usecase.UseCaseFactory(new app.navigation.ActionUseCase(new tls.TlsConfig(this)));

   /**
    * Builds a new CounterPreferences on each call, over the default SharedPreferences of the
    * module context.
    */
   public app.prefs.CounterPreferences counterPreferences() {
      android.content.Context context = ((ModuleContext) this.instance).context;
      return new app.prefs.CounterPreferences(new app.storage.PreferenceStore(
            android.preference.PreferenceManager.getDefaultSharedPreferences(context)));
   }

   public app.events.ScreenArgs screenArgs() {
      // Returns a new ScreenArgs with a null argument on each call.
      return new app.events.ScreenArgs(null);
   }

   /**
    * Built once per component under this object's lock. getApiClient takes the same lock, which
    * Java allows because monitors are reentrant.
    */
   public synchronized app.balance.BalanceRepository balanceRepository() {
      if (this.balanceRepository == null) {
         this.balanceRepository = new app.balance.BalanceRepository(getApiClient());
      }
      return this.balanceRepository;
   }

   /**
    * Created on the first getApiClient call, then shared by the repositories, clients and services
    * this component builds over it.
    */
   private ApiClient apiClient;

   // The client of the app's server (network.ApiClient) over the graph's HTTP client; one per graph.
   /** The driver part of the graph (driverdi.DriverComponent). */
   public final Object driverComponent = new driverdi.DriverComponent(this);
   private client.DriverClient driverClient;

   /** The driver's client of the app's server, one per graph (it outlives the screens). */
   public synchronized client.DriverClient driverClient() {
      // Built on the first call. paymentInteractor and the config subscription in
      // getDriverComponent reuse this one client.
      if (this.driverClient == null) this.driverClient = new client.DriverClient(getApiClient());
      return this.driverClient;
   }

   // The preorders screen's graph entries (PreorderPresenter.injectDependencies): the offers, the
   // stored future orders, the use cases, the time formatter, and (on the parent) the calendar.
   private final app.jobs.OfferRepository offers = new app.jobs.OfferRepository();
   /**
    * Each call yields the same offers instance. getDriverComponent also assigns it to the driver
    * scope graph, so the preorders screen and that graph see one repository.
    */
   public final Object offerRepository = (util.ValueProvider) () -> offers;
   private app.jobs.FuturePreorderStorage futurePreorders;
   /**
    * Yields a new ScreenFormatter each time the provider is asked.
    */
   public final Object viewScreen = (util.ValueProvider) app.usecase.ScreenFormatter::new;
   /**
    * Yields a new CalendarGateway each time, over the context of getModuleContext's result, which
    * must be a ModuleContext.
    */
   public final Object calendarProvider = (util.ValueProvider) () -> new app.platform.CalendarGateway(((ModuleContext) getModuleContext()).context);

   private app.session.DriverSession driverSession;

   /** The driver's session the screens of this graph run in. */
   public synchronized app.session.DriverSession driverSession() {
      // Built once per component. The session gets this graph, a fresh ScreenContext and null as
      // its third argument.
      if (this.driverSession == null) this.driverSession = new app.session.DriverSession(this, new app.context.ScreenContext(), null);
      return this.driverSession;
   }

   // The stored future orders (PreorderPresenter reads them; getUseCase gives the offers).
   public synchronized app.jobs.FuturePreorderStorage getFuturePreorders() {
      // Made once over the shared ApiClient, separate from the repository that getUseCase returns.
      if (this.futurePreorders == null) this.futurePreorders = new app.jobs.FuturePreorderStorage(getApiClient());
      return this.futurePreorders;
   }

   public interactor.PaymentInteractor paymentInteractor() {
      // Returns a new interactor per call, each over the single driverClient().
      return new interactor.PaymentInteractor(driverClient());
   }

   public synchronized ApiClient getApiClient() {
      if (this.apiClient == null) {
         // The HTTP client is providerM's value, the field that getHttpClientProvider also
         // returns. It is fetched only on the first call, and the built ApiClient is reused after
         // that.
         this.apiClient = new ApiClient((HttpClient) ((Provider) this.providerM).get());
      }
      return this.apiClient;
   }

   // The offer screens' entries (driver.offer): their navigators, the updater that sends the
   // driver's answers to the server, and the services they share; one per graph.
   public Object routeProvider;
   /**
    * Only the root constructor assigns routeProvider and tripUpdaterProvider.
    */
   public Object tripUpdaterProvider;
   private services.OfferServices offerServices;

   public synchronized services.OfferServices getOfferServices() {
      if (this.offerServices == null) {
         // The config comes from configProvider, so the first call must be on a graph whose
         // configProvider is set. Only the root constructor sets it.
         this.offerServices = new services.OfferServices(getApiClient(), (config.ConfigProvider) ((LazyProvider) this.configProvider).get());
      }
      return this.offerServices;
   }

   // The app's clock.
   public common.TimeSource getTimeSource() {
      // Reading timeSource forces OfferServices, and with it the ApiClient, to be built on the
      // first call.
      return getOfferServices().timeSource;
   }

   // The driver's offers as the server holds them.
   public repository.OfferRepository getUseCase() {
      // Returns a new server-backed repository on each call, unlike the single offers instance
      // kept for the preorders screen.
      return new repository.OfferRepository(getApiClient());
   }

   public Object getResponseParserProvider() {
      return this.providerD;
   }

   public CoreBundle buildSyncManager() {
      // Expects the second shape, where providerU is a SetProviders and instance an AppGraph. Each
      // value is handed to Guard.checkProvided right after it is fetched.
      SetProviders setProviders = (SetProviders) this.providerU;
      Set firstSet = (Set) ((Provider) setProviders.primarySets).get();
      Guard.checkProvided(firstSet);
      Set secondSet = (Set) ((Provider) setProviders.secondarySets).get();
      Guard.checkProvided(secondSet);
      AppGraph graph = (AppGraph) this.instance;
      Clock clock = (Clock) graph.clockProvider.get();
      Guard.checkProvided(clock);
      Guard.checkProvided((CoreConfig) graph.configProvider.get());
      ((SetProviders) this.providerV).prepare();
      TextFormatter.check(graph.formatProvider.get());
      AppRegistry registry = (AppRegistry) graph.registryProvider.get();
      Guard.checkProvided(registry);
      // The bundle keeps only the two sets, the clock and the registry. The config and the
      // formatter are checked but not passed on.
      return new CoreBundle(firstSet, secondSet, clock, registry);
   }

   public CoreBundle buildRepository() {
      // Resolves four providers on every call and casts each to the type the bundle takes. It
      // therefore fits only the shape whose providerG, F, R and M yield a Gateway, ServiceFacade,
      // Dispatcher and Router.
      return new CoreBundle((Gateway) ((Provider) this.providerG).get(), (ServiceFacade) ((Provider) this.providerF).get(), (Dispatcher) ((Provider) this.providerR).get(), (Router) ((Provider) this.providerM).get());
   }

   public NetworkClient provideClient() {
      // Each call wraps providerE's Smoother in a new EventSource and a new NetworkClient.
      Smoother smoother = (Smoother) ((Provider) this.providerE).get();
      EventSource source = new EventSource(smoother);
      return new NetworkClient(source);
   }

   public BinderWrapper getSender() {
      // On the Application's graph providerD is its ResponseParser: the sender is the driver graph's.
      if (this.parent == this) return getDriverGraph().getSender();
      // On a child graph, the sender wraps the ActionBinder from providerD, which the second
      // constructor builds from ArrangementDefaults.
      return new BinderWrapper((ActionBinder) ((Provider) this.providerD).get());
   }

   public Preferences getPreferences() {
      // This accessor and those below it resolve a provider field and cast its value, and the cast
      // fits only the constructor shape that filled that field.
      return (Preferences) ((Provider) this.providerW).get();
   }

   public Scheduler getScheduler() {
      return (Scheduler) ((Provider) this.providerC).get();
   }

   public ThrottledCache getStorage() {
      return (ThrottledCache) ((Provider) this.providerN).get();
   }

   public EventComputer getEventComputer() {
      return (EventComputer) ((Provider) this.providerL).get();
   }

   public Session getSession() {
      return (Session) ((Provider) this.providerG).get();
   }

   public Pipeline getWorker() {
      ConfigHolder configHolder = (ConfigHolder) ((Provider) this.providerP).get();
      Router router = (Router) ((Provider) this.providerM).get();
      // The scheduler comes from owner's getScheduler, which in the second shape is the parent
      // graph's providerC, and it is checked before the pipeline is built.
      Scheduler scheduler = ((AppComponent) this.owner).getScheduler();
      Guard.checkProvided(scheduler);
      return new Pipeline(configHolder, router, scheduler);
   }

   /** The root state context the screens' view states are made under (it has no views). */
   public mvi.StateContext stateContext() {
      // Returns a new context with a null argument on each call.
      return new mvi.StateContext(null);
   }
   // reCAPTCHA tokens for the app's actions, over the graph's RecaptchaManager (providerKK).
   private api.messages.Captcha captcha;

   public synchronized api.messages.Captcha getCaptcha() {
      // providerKK is cast to LazyHolder, which matches only the root shape, where it wraps
      // ComponentSupplier kind 21. The Captcha is built from it once.
      if (this.captcha == null) this.captcha = new api.messages.Captcha((app.factory.RecaptchaManager) ((app.card.LazyHolder) this.providerKK).get());
      return this.captcha;
   }

   private session.Session orderSession;

   /**
    * The driver's order session: its order bus and the orders on the app's server, with the order
    * streams (OrderStreamController) started on first use. The trip screen reads what they load.
    */
   public synchronized session.Session orderSession() {
      if (orderSession == null) {
         // A fresh core.AppComponent gets a ServerOrderService over the shared ApiClient and its
         // own order event bus before the session wraps it.
         core.AppComponent orders = new core.AppComponent();
         orders.orderService = new service.ServerOrderService(getApiClient(), (bus.OrderEventBus) orders.orderEventBusProvider.get());
         orderSession = new session.Session(orders);
         android.content.Context context = ((ModuleContext) getModuleContext()).context;
         orderSession.deviceInfoProvider = new device.DeviceInfoProvider(context);
         // The field is assigned before the stream controller starts. A call back into
         // orderSession() from the same thread during start therefore returns this session instead
         // of building another.
         new driver.status.OrderStreamController(new env.AppContext(context)).start(orderSession);
      }
      return orderSession;
   }
   // The chat's store and its way to the app's server, one per graph (ChatActivity).
   private app.chat.ChatService chatService;

   public synchronized app.chat.ChatService chatService() {
      // Made once, over the module context and the shared ApiClient.
      if (this.chatService == null) this.chatService = new app.chat.ChatService(((ModuleContext) this.instance).context, getApiClient());
      return this.chatService;
   }

   // The signed-in driver's graph (core.DriverComponent, under its root): the main screen's
   // presenter (DriverMainPresenter.inject) takes its interactors from it; one per graph.
   private core.DriverComponent driverScopeGraph;
   /**
    * Set when getDriverComponent first builds the driver scope graph, and null until then.
    */
   public driver.status.ForegroundNotificationController foregroundNotifications;

   public synchronized core.DriverComponent getDriverComponent() {
      if (this.driverScopeGraph == null) {
         // The graph is stored before it is wired, so a reentrant call on the same thread during
         // the wiring below returns it rather than building a second one.
         this.driverScopeGraph = new core.DriverComponent(new core.DriverComponent(((ModuleContext) getModuleContext()).context, getApiClient(), new tls.TlsConfig(this)));
         // This is the same offers instance that offerRepository hands out.
         this.driverScopeGraph.offers = offers;
         // The foreground notification follows the driver's status: going online starts the
         // service (ForegroundNotificationService), going offline stops it.
         core.AppComponent driverScope = new core.AppComponent();
         this.foregroundNotifications = new driver.status.ForegroundNotificationController(((ModuleContext) getModuleContext()).context);
         // The controller starts on a session over a fresh core.AppComponent. The status
         // subscription below feeds that component's connection mode, which is how status changes
         // reach the controller.
         this.foregroundNotifications.start(new session.Session(driverScope));
         this.driverScopeGraph.snapshot.status.subscribe(driverScope.connectionModeSource.mode::onNext);
         // The driver's settings reach the driver's client, and its payment screens through its events.
         this.driverScopeGraph.snapshot.configUpdates.subscribe(config -> {
            // The config is stored on the client before it is emitted, so a listener on events
            // that reads driverClient().config sees the new value.
            driverClient().config = config;
            driverClient().events.onNext(config);
         });
         // The app's order stream hands the driver's orders on to the main screen's orders.
         interactors.OrdersInteractor orders = this.driverScopeGraph.ordersInteractor();
         // Builds the order session if it does not exist yet. Its orders and transfers
         // subscriptions are in place before the all-orders request is sent.
         session.Session stream = orderSession();
         stream.component.orders.subscribe(list -> ((java.util.List<?>) list).forEach(orders::update));
         // A trip handed on (TRANSFERRING) goes to the main screen's order states.
         stream.component.transfers.subscribe(this.driverScopeGraph.snapshot.orderStateUpdates::onNext);
         // Sent last, once both stream subscriptions exist.
         stream.actionEvents.onNext(session.OrderAction.ALL_ORDERS);
      }
      return this.driverScopeGraph;
   }
   // The signed-in driver's graph (the second constructor) and the keyed store sync it runs. What
   // it reaches of this graph by index (OwnerFactory): 0 its arguments (24 item events, 25 entry
   // events, 26 the keyed resolver), 1 the signal bus, 11 the keyed stores (24 items, 25 entries).
   public final app.state.AppState appState = new app.state.AppState();
   /**
    * The signal bus and the stores, caches and event sources below are made with the component,
    * and getEntry hands them to the driver graph.
    */
   public final app.bus.SignalBus signalBus = new app.bus.SignalBus();
   /**
    * entryStore and keyedResolver share this one cache.
    */
   private final app.cache.RecordCache recordCache = new app.cache.RecordCache();
   private final app.store.ItemStore itemStore = new app.store.ItemStore();
   private final app.store.EntryStore entryStore = new app.store.EntryStore(recordCache);
   private final app.events.ItemEvents itemEvents = new app.events.ItemEvents();
   private final app.events.EntryEvents entryEvents = new app.events.EntryEvents();
   /**
    * keyedResolver and collectionStore stay null until getDriverGraph first runs.
    */
   private app.coordinator.KeyedResolver keyedResolver;
   private app.coordinator.CollectionStore collectionStore;
   /**
    * Made on the first getDriverGraph call and then reused.
    */
   private AppComponent driverGraph;

   /**
    * Indices 0 and 11 return functions of a second number, and these fall back to this graph for
    * any number they do not know. Index 1 gives the signal bus, and every other index gives this
    * graph itself. keyedResolver is null until getDriverGraph runs, so index 0 with 26 yields null
    * before then.
    */
   public Object getEntry(int index) {
      switch (index) {
         case 0:
            return (java.util.function.IntFunction<Object>) arg -> arg == 24 ? itemEvents : arg == 25 ? entryEvents : arg == 26 ? keyedResolver : this;
         case 1:
            return signalBus;
         case 11:
            return (java.util.function.IntFunction<Object>) entry -> entry == 24 ? itemStore : entry == 25 ? entryStore : this;
         default:
            return this;
      }
   }

   public synchronized AppComponent getDriverGraph() {
      if (this.driverGraph == null) {
         // The resolver and collection store are built before the child graph, so once
         // getDriverGraph returns, getEntry(0) with 26 gives a resolver. Both read the same
         // StateComponent over appState.
         app.state.StateComponent state = new app.state.StateComponent(appState);
         this.keyedResolver = new app.coordinator.KeyedResolver(new app.events.ConfigHub(state), recordCache);
         this.collectionStore = new app.coordinator.CollectionStore(new app.events.StateHolder(state), new app.registry.EntryRegistry(), signalBus);
         // The child gets fresh modules, this graph as its parent, null for both SetProviders and
         // an AppGraph built from nulls.
         this.driverGraph = new AppComponent(new CoreModule(), new NetModule(), this, null, new AppGraph(null, null, null, null), null);
      }
      return this.driverGraph;
   }

   public synchronized app.coordinator.KeyedResolver getKeyedResolver() {
      // Called only to make sure getDriverGraph has set keyedResolver before it is returned.
      getDriverGraph();
      return this.keyedResolver;
   }

   public synchronized app.coordinator.CollectionStore getCollectionStore() {
      getDriverGraph();
      return this.collectionStore;
   }

   /** The stop rows' sort keys (the order details screen). */
   public final Object sortKeyMapperProvider = (providers.InstanceProvider) mapping.SortKeyMapper::new;
}
