/*
 * Holds the steps that turn a PaymentRequest into a ready payment, one step per kind, each
 * returning a Maybe of the same request or of a screen result. Kinds 0 and 1 fill in the options
 * and resolve the method. Kinds 2 to 5 check that the chosen method has a usable account and
 * otherwise open a setup screen. Kind 6 opens the wallet screen. The setup branches end in
 * SelectionMapper kind 2, which ignores the screen result and re-emits the request, so a
 * filtered-out or empty result ends the flow with no item. The default kind ignores its input and
 * returns the presenter's current DriverAccount.
 */
package app.driver;

import app.accounts.AccountSource;
import app.entries.Account;
import app.entries.AccountEntry;
import app.lists.ListFunction;
import app.loaders.AccountsLoader;
import app.messages.DriverAccount;
import app.methods.MethodFunctions;
import app.methods.MethodResolver;
import app.navigation.CardScreenFactory;
import app.navigation.MtnScreenFactory;
import app.navigation.NavigationResultFunction;
import app.navigation.Navigator;
import app.navigation.PermitScreenFactory;
import app.navigation.ResultHandler;
import app.navigation.RouteConsumer;
import app.payment.AuthPermit;
import app.paymentmethods.PaymentRequest;
import app.resolvers.ResolveFunction;
import app.results.ResultFunction;
import app.stores.CardAccountStore;
import app.stores.FawryAccountStore;
import app.stores.MtnAccountStore;
import app.stores.PixAccountStore;
import app.tasks.DeferredCall;
import app.types.AccountStatus;
import app.types.AccountType;
import api.messages.PaymentMethodType;
import app.wallet.WalletScreenFactory;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class PaymentSourceMapper implements Function {
    /**
     * Selects the branch in apply; it is fixed for the life of the instance.
     */
    public final int kind;
    public final WalletPresenter presenter;

    public PaymentSourceMapper(WalletPresenter walletPresenter, int kind) {
        this.kind = kind;
        this.presenter = walletPresenter;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                {
                    PaymentRequest paymentMethods = (PaymentRequest) t;
                    MethodResolver methodResolver = presenter.methodResolver;
                    // Existing options are kept as they are. Otherwise the resolver call is
                    // deferred until subscription, and SelectionMapper kind 1 stores its result on
                    // this same request, also copying the options key into selectedKey.
                    return paymentMethods.options != null
                            ? Maybe.just(paymentMethods)
                            : Maybe.defer(new DeferredCall(18, methodResolver, paymentMethods)).map(new SelectionMapper(paymentMethods, 1));
                }
            case 1:
                {
                    PaymentRequest paymentMethods = (PaymentRequest) t;
                    WalletPresenter presenter = this.presenter;
                    MethodResolver methodResolver = presenter.methodResolver;
                    // Created up front but only used by the deferred load below.
                    AccountsLoader loader = new AccountsLoader(presenter, 8);
                    Maybe maybe;
                    // A request whose method is already set skips resolution. Otherwise options
                    // must be non-null, since its accounts list is read; kind 0 is the step that
                    // fills options.
                    if (paymentMethods.method != null) {
                        maybe = Maybe.just(paymentMethods);
                    } else {
                        List accounts = paymentMethods.options.accounts;
                        Maybe accountsMaybe = Maybe.just(accounts);
                        ListFunction listFunction = new ListFunction(2, accounts);
                        // ListFunction kind 2 is applied to the list emitted by Maybe.just; its
                        // Maybe may complete empty, which triggers the fallback below.
                        Maybe flattened = new MaybeFlatten<>(accountsMaybe, listFunction);
                        DeferredCall loadCall = new DeferredCall(19, loader, accounts);
                        // If the list step completes empty, AccountsLoader supplies the accounts
                        // instead, again only on subscription. Whichever source yields a value,
                        // that value is passed to the resolver to pick the method.
                        Maybe withFallback = flattened.switchIfEmpty(new MaybeDefer<>(loadCall));
                        ResolveFunction resolve = new ResolveFunction(25, methodResolver, paymentMethods);
                        maybe = new MaybeFlatten<>(withFallback, resolve);
                    }
                    return maybe;
                }
            case 2:
                {
                    PaymentRequest paymentMethods = (PaymentRequest) t;
                    WalletPresenter presenter = this.presenter;
                    if (paymentMethods.method == PaymentMethodType.BY_PIX) {
                        // Only the first matching account is checked. An empty or null list, or a
                        // different method, passes the request straight through.
                        List showOnboarding = paymentMethods.options.accountsFor(AccountType.BY_PIX, paymentMethods.criteria);
                        if (showOnboarding != null && showOnboarding.size() > 0) {
                            AuthPermit permit = (AuthPermit) showOnboarding.get(0);
                            // blockingGet waits on the calling thread for the store lookup. A
                            // missing account counts as not set up, so the setup screen opens.
                            if (!(Boolean) ((PixAccountStore) presenter.pixOnboarding.source).accountFor(permit).map(new MethodFunctions(21)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                                AuthPermit firstPermit = (AuthPermit) showOnboarding.get(0);
                                Navigator navigator = presenter.navigator;
                                PermitScreenFactory factory = new PermitScreenFactory(navigator, firstPermit, 0);
                                RouteConsumer consumer = new RouteConsumer(navigator, 16);
                                // The predicate filters the screen result. When it rejects, the
                                // returned Maybe completes empty and the request is not emitted;
                                // when it passes, SelectionMapper kind 2 emits the unchanged
                                // request.
                                Maybe maybe = navigator.open(presenter, factory, consumer).map(new NavigationResultFunction(4));
                                MethodFunctions predicate = new MethodFunctions(28);
                                MaybeFilter filter = new MaybeFilter<>(maybe, predicate);
                                SelectionMapper mapper = new SelectionMapper(paymentMethods, 2);
                                return new MaybeMap<>(filter, mapper);
                            }
                        }
                    }
                    return Maybe.just(paymentMethods);
                }
            case 3:
                {
                    PaymentRequest paymentMethods = (PaymentRequest) t;
                    WalletPresenter presenter = this.presenter;
                    if (paymentMethods.method == PaymentMethodType.BY_MTN) {
                        // Same check as kind 2 for this method type, but the result goes through
                        // MaybeMapOptional, so an empty Optional from the mapper also ends the
                        // flow with no item.
                        List showOnboarding = paymentMethods.options.accountsFor(AccountType.BY_MTN, paymentMethods.criteria);
                        if (showOnboarding != null && showOnboarding.size() > 0) {
                            AuthPermit permit = (AuthPermit) showOnboarding.get(0);
                            if (!(Boolean) ((MtnAccountStore) presenter.mtnOnboarding.source).accountFor(permit).map(new MethodFunctions(16)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                                AuthPermit firstPermit = (AuthPermit) showOnboarding.get(0);
                                Navigator navigator = presenter.navigator;
                                MtnScreenFactory factory = new MtnScreenFactory(navigator, firstPermit);
                                RouteConsumer consumer = new RouteConsumer(navigator, 19);
                                Maybe maybe = navigator.open(presenter, factory, consumer);
                                NavigationResultFunction resultFunction = new NavigationResultFunction(3);
                                MaybeMapOptional optional = new MaybeMapOptional<>(maybe, resultFunction);
                                MethodFunctions predicate = new MethodFunctions(27);
                                MaybeFilter filter = new MaybeFilter<>(optional, predicate);
                                SelectionMapper mapper = new SelectionMapper(paymentMethods, 2);
                                return new MaybeMap<>(filter, mapper);
                            }
                        }
                    }
                    return Maybe.just(paymentMethods);
                }
            case 4:
                {
                    PaymentRequest paymentMethods = (PaymentRequest) t;
                    WalletPresenter presenter = this.presenter;
                    if (paymentMethods.method == PaymentMethodType.BY_FAWRY) {
                        // Same check as kind 2; here the screen is opened with a ResultHandler
                        // instead of a RouteConsumer.
                        List showOnboarding = paymentMethods.options.accountsFor(AccountType.BY_FAWRY, paymentMethods.criteria);
                        if (showOnboarding != null && showOnboarding.size() > 0) {
                            AuthPermit permit = (AuthPermit) showOnboarding.get(0);
                            if (!(Boolean) ((FawryAccountStore) presenter.fawryOnboarding.source).accountFor(permit).map(new MethodFunctions(13)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                                AuthPermit firstPermit = (AuthPermit) showOnboarding.get(0);
                                Navigator navigator = presenter.navigator;
                                PermitScreenFactory factory = new PermitScreenFactory(navigator, firstPermit, 1);
                                ResultHandler handler = new ResultHandler(navigator, 0);
                                Maybe maybe = navigator.open(presenter, factory, handler).map(new NavigationResultFunction(8));
                                MethodFunctions predicate = new MethodFunctions(25);
                                MaybeFilter filter = new MaybeFilter<>(maybe, predicate);
                                SelectionMapper mapper = new SelectionMapper(paymentMethods, 2);
                                return new MaybeMap<>(filter, mapper);
                            }
                        }
                    }
                    return Maybe.just(paymentMethods);
                }
            case 5:
                {
                    PaymentRequest paymentMethods = (PaymentRequest) t;
                    WalletPresenter presenter = this.presenter;
                    if (paymentMethods.method == PaymentMethodType.BY_CARD) {
                        ArrayList paymentAccounts = paymentMethods.options.accountsFor(AccountType.BY_CARD, paymentMethods.criteria);
                        AccountSource accountRegistry = presenter.accountRegistry;
                        // A card is already known when an offered account is registered and not merely pending.
                        boolean found;
                        search: {
                            // A null offered list skips the search, so found is false and the card
                            // screen opens with that null list.
                            if (paymentAccounts != null) {
                                // The offered list is copied into a HashSet so each registered
                                // account id is looked up in constant time. The labelled block
                                // exits with found true at the first registered, non-pending
                                // match. Example: offered ids {a, b}, registry holds a as
                                // ACCEPTED_PENDING and b with another status: a is skipped, b
                                // matches, and the request passes through.
                                HashSet set = new HashSet<>(paymentAccounts);
                                for (AccountEntry entry : (Collection<AccountEntry>) ((CardAccountStore) accountRegistry.source).repository.accounts.values()) {
                                    Account account = (Account) entry.account;
                                    if (account.status == AccountStatus.ACCEPTED_PENDING || !set.contains(account.id)) {
                                        continue;
                                    }
                                    found = true;
                                    break search;
                                }
                            }
                            found = false;
                        }
                        if (!found) {
                            Navigator navigator = presenter.navigator;
                            CardScreenFactory factory = new CardScreenFactory(navigator, paymentAccounts, 1);
                            RouteConsumer consumer = new RouteConsumer(navigator, 15);
                            // Unlike kinds 2 to 4 there is no filter here, so any result the two
                            // mappers emit leads to the request being emitted.
                            Maybe maybe = navigator.open(presenter, factory, consumer).map(new NavigationResultFunction(1)).map(new NavigationResultFunction(2));
                            SelectionMapper mapper = new SelectionMapper(paymentMethods, 2);
                            return new MaybeMap<>(maybe, mapper);
                        }
                    }
                    return Maybe.just(paymentMethods);
                }
            case 6:
                {
                    PaymentRequest paymentMethods = (PaymentRequest) t;
                    WalletPresenter presenter = this.presenter;
                    Navigator navigator = presenter.navigator;
                    WalletScreenFactory factory = new WalletScreenFactory(14, navigator, paymentMethods);
                    RouteConsumer consumer = new RouteConsumer(navigator, 2);
                    // Opens the wallet screen with the request whatever its method, and emits the
                    // mapped screen result instead of the request.
                    return navigator.open(presenter, factory, consumer).map(new ResultFunction(28));
                }
            default:
                // Ignores the input and reads the connection at call time, so the value reflects
                // the account when the item arrives.
                return (DriverAccount) presenter.connectionHolder().connection;
        }
    }
}
