/*
 * A provider that builds one of two objects from eleven other providers, chosen by kind. Kind 0
 * pulls the event bus and ten routers and constructs a PaymentService, which subscribes itself to
 * the bus while it is being built. Any other kind pulls the bus, an ExtensionField and route
 * factories, and fills a PaymentServiceBuilder field by field. Each get call queries all eleven
 * providers again and returns a new object.
 */
package app.dns;

import app.bus.EventBus;
import app.inject.Provider;
import app.payment.ExtensionField;

import db.AnalyticsRouter;
import db.CacheRouter;
import db.LinkRouter;
import db.NetworkRouter;
import db.RemoteConfigRouter;
import db.RemoveRouter;
import db.SelectorRouter;
import db.StorageRouter;
import db.UpdateRouter;
import db.ValidatorRouter;

import app.route.factories.ObjectProvider;
import app.route.factories.RouteCircleFactory;
import app.route.factories.RouteIconFactory;
import app.route.factories.RouteLineFactory;
import app.route.factories.RouteLocationFactory;
import app.route.factories.RouteMarkerFactory;
import app.route.factories.RoutePolygonFactory;
import app.route.factories.RouteTextFactory;
import app.route.factories.RouteWaypointFactory;

public final class PaymentServiceFactory implements Provider {
    /**
     * What each provider must supply depends on kind. For kind 0 they give the bus and routers in
     * PaymentService constructor order; for other kinds they give the bus, an extension field and
     * route factories.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final int kind;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final Provider ninth;
    public final Provider tenth;
    public final Provider eleventh;

    /**
     * kind comes last, after all eleven providers, and is fixed for the life of this factory.
     */
    public PaymentServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, int kind) {
        this.kind = kind;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.fourth = provider4;
        this.fifth = provider5;
        this.sixth = provider6;
        this.seventh = provider7;
        this.eighth = provider8;
        this.ninth = provider9;
        this.tenth = provider10;
        this.eleventh = provider11;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                // A provider wired to the wrong position fails with ClassCastException here, when
                // get is called, not when the factory is constructed.
                EventBus bus = (EventBus)this.first.get();
                StorageRouter accountFactory = (StorageRouter)this.second.get();
                ValidatorRouter accountValidator = (ValidatorRouter)this.third.get();
                SelectorRouter accountSelector = (SelectorRouter)this.fourth.get();
                NetworkRouter accountMapper = (NetworkRouter)this.fifth.get();
                CacheRouter accountAdapter = (CacheRouter)this.sixth.get();
                RemoteConfigRouter accountCreator = (RemoteConfigRouter)this.seventh.get();
                AnalyticsRouter accountSorter = (AnalyticsRouter)this.eighth.get();
                LinkRouter accountLinker = (LinkRouter)this.ninth.get();
                UpdateRouter accountUpdater = (UpdateRouter)this.tenth.get();
                RemoveRouter accountRemover = (RemoveRouter)this.eleventh.get();
                // The argument order follows the PaymentService constructor, which differs from
                // the router order the handler and dispatcher take.
                return new PaymentService(bus, accountFactory, accountValidator, accountSelector, accountMapper, accountAdapter, accountCreator, accountSorter, accountLinker, accountUpdater, accountRemover);
            default:
                EventBus builderBus = (EventBus)this.first.get();
                ExtensionField extensionField = (ExtensionField)this.second.get();
                PaymentServiceBuilder builder = new PaymentServiceBuilder(builderBus);
                // Factories are assigned in provider order, not field order. The third through
                // ninth providers and the eleventh go to accountStore, balanceStore, keyStore,
                // feeStore, limitStore, rateStore, historyStore and statusStore.
                builder.accountStore = (RouteLocationFactory)this.third.get();
                builder.balanceStore = (RouteLineFactory)this.fourth.get();
                builder.keyStore = (RouteTextFactory)this.fifth.get();
                builder.feeStore = (RouteMarkerFactory)this.sixth.get();
                builder.limitStore = (RouteWaypointFactory)this.seventh.get();
                builder.rateStore = (RouteIconFactory)this.eighth.get();
                builder.historyStore = (RoutePolygonFactory)this.ninth.get();
                ObjectProvider objectProvider = (ObjectProvider)this.tenth.get();
                builder.statusStore = (RouteCircleFactory)this.eleventh.get();
                return builder;
        }
    }
}
