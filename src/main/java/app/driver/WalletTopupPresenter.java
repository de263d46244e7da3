/*
 * Drives the wallet top-up screen. The constructor takes every repository and store from the
 * host's WalletComponent; onStart sends the currency and fixed view settings, subscribes to the
 * rate and balance streams and then to the streams of the chosen top-up type, and onAction handles
 * close, method change, amount change and checkout. Each stream result goes to a
 * PaymentActionConsumer whose number selects its handler, and every subscription is kept in the
 * inherited disposables. The amount, its limits and the selected card are shared mutable state,
 * read by updateContinueState and by checkout, which validates the amount against the limits
 * before launching through the card gateway.
 */
package app.driver;

import action.TopupAction;
import action.TopupActionType;
import analytics.Analytics;
import card.Card;
import app.inject.InjectChecks;
import common.MappingFunction;
import common.ViewState;
import datasource.CardCache;
import datasource.RateCache;
import app.di.WalletComponent;
import app.payment.flow.PaymentActionConsumer;
import app.payment.flow.PaymentMapper;
import ui.ScreenConfig;
import app.navigation.CardGateway;
import gateway.GatewayCallback;
import app.navigation.ListRouteSupplier;
import app.navigation.SwitchMapper;
import app.core.TlsConfig;
import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;
import mvi.Action;
import mvi.StateContext;
import operations.RepositoryOperation;
import api.messages.PaymentMethodType;
import payment.TopUpType;
import app.mvp.BasePresenter;
import providers.RepositoryProvider;
import repository.ApplePayRepository;
import repository.CardRepository;
import repository.DanaRepository;
import repository.FawryRepository;
import repository.GoPayRepository;
import repository.MobileWalletRepository;
import repository.PixRepository;
import repository.RateRepository;
import repository.ZainCashRepository;
import requests.RequestSupplier;
import sources.ApplePayMapper;
import sources.DanaMapper;
import sources.FawryMapper;
import sources.GoPayMapper;
import sources.MobileWalletMapper;
import sources.PixMapper;
import app.mapping3.ResultSource;
import sources.ZainCashMapper;
import store.BalanceStore;
import topup.TopupArgs;
import usecase.RepositoryUseCase;
import util.TimeUtils;
import view.ViewAction;
import wallet.TopupViewState;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Manages the wallet top-up screen: amount limits, the selected card and
 * the payment methods (Card, PIX, Zain Cash, MTN, etc.).
 */
public final class WalletTopupPresenter extends BasePresenter {

    /**
     * Source of the top-up type, region, method loaders and the rate and balance form states, read
     * by every branch.
     */
    public final TopupArgs args;
    /**
     * Its repository's card cache feeds both the card-change list and the card stream in onStart.
     */
    public final RepositoryUseCase cardRepository;
    public final BalanceStore balanceStore;
    /**
     * Its repository is cast to RateRepository in onStart, so it must be backed by one.
     */
    public final ResultSource rateStore;
    /**
     * Queried again on every amount change, with the amount and the card selected at that moment.
     */
    public final ResultSource topUpUseCase;
    public final RepositoryOperation applePayHandler;
    public final RepositoryOperation pixHandler;
    /**
     * Serves both MTN and M-Pesa: subscribeMobileWallet overwrites its repository's method before
     * subscribing, so the latest call decides which method the repository holds.
     */
    public final RepositoryUseCase mtnHandler;
    public final RepositoryProvider goPayHandler;
    public final RepositoryProvider danaHandler;
    public final RepositoryUseCase zainHandler;
    public final RepositoryOperation fawryHandler;
    /**
     * Used both to open the card list and to launch checkout, and the result of its launcher is
     * subscribed in both places.
     */
    public final CardGateway cardGateway;

    /**
     * Null until the first amount action; the checkout action does nothing while it is null.
     */
    public Money topUpAmount;
    /**
     * When either limit is left null, the checkout action skips that bound's check.
     */
    public Money minAmount;
    public Money maxAmount;
    /**
     * Only card top-ups need it before the continue button can be enabled.
     */
    public Card selectedCard;

    /**
     * Builds every repository wrapper from getHost().component right after super(config). The
     * card-top-up analytics event is logged on every construction, whatever the top-up type.
     */
    public WalletTopupPresenter(TlsConfig config, TopupArgs parsedArgs) {
        super(config);
        this.args = parsedArgs;

        WalletComponent component = getHost().component;

        StateContext rootContext = component.appComponent.stateContext();
        // Fails at once on a missing state context, before anything else is wired.
        InjectChecks.checkNotNull(rootContext);
        new TopupViewState(rootContext);
        this.cardRepository = new RepositoryUseCase((CardRepository) component.cardRepositoryProvider.get(), 12);

        this.balanceStore = component.balanceStore();
        this.rateStore = component.rateSource();
        this.topUpUseCase = component.topUpSource();
        this.applePayHandler = new RepositoryOperation((ApplePayRepository) component.applePayRepositoryProvider.get(), 2);
        this.pixHandler = new RepositoryOperation((PixRepository) component.pixRepositoryProvider.get(), 4);

        this.mtnHandler = new RepositoryUseCase((MobileWalletRepository) component.mobileWalletRepositoryProvider.get(), 13);
        this.goPayHandler = new RepositoryProvider((GoPayRepository) component.goPayRepositoryProvider.get());
        this.danaHandler = new RepositoryProvider((DanaRepository) component.danaRepositoryProvider.get());
        this.zainHandler = new RepositoryUseCase((ZainCashRepository) component.zainCashRepositoryProvider.get(), 14);
        this.fawryHandler = new RepositoryOperation((FawryRepository) component.fawryRepositoryProvider.get(), 3);
        this.cardGateway = component.navigationModule.paymentNavigator();

        Analytics.logEvent("Wallet_CardTopupChosen");
        screenConfig = new ScreenConfig(2);
    }

    @Override
    public final void onAction(Action action) {
        TopupAction typedAction = (TopupAction) action;
        // Dispatches on the enum ordinal, so reordering the TopupActionType constants changes
        // which branch runs; ordinals other than 0 to 3 are ignored.
        switch (((TopupActionType) typedAction.type).ordinal()) {
            case 0:
                close();
                break;

            // A method change has effect only for card, PIX, MTN, M-Pesa and Fawry; other top-up
            // types fall through to break.
            case 1:
                TopUpType uiType = args.topUpType;
                if (uiType == TopUpType.BY_CARD) {
                    Analytics.logEvent("Wallet_CardChanged");

                    // Only accounts with a cached card reach the list, in the order the method
                    // list gives them.
                    ArrayList cards = args.methods.list(PaymentMethodType.BY_CARD, args.region);
                    ListRouteSupplier requestResolver = new ListRouteSupplier(cardGateway, storedCards(cards), 4);
                    var invoker = new GatewayCallback(cardGateway, 26);

                    // The card picked in the list comes back here (PaymentActionConsumer 19).
                    disposables.addAll(cardGateway.launcher.launch(this, requestResolver, invoker).subscribe(new PaymentActionConsumer(this, 19)));

                } else if (uiType == TopUpType.BY_PIX) {
                    // Each wallet branch follows the same chain: load the method, resolve it to a
                    // Maybe with a PaymentMapper, filter it with a SwitchMapper, then hand a
                    // passing value to its consumer.
                    Single single = args.methods.load(PaymentMethodType.BY_PIX, args.region);
                    Maybe resolvedPixMaybe = new SingleFlatMapMaybe<>(single, new PaymentMapper(this, 6));
                    // A resolved method that fails the filter ends the Maybe empty, so the
                    // consumer is not called.
                    // PIX subscribes PIX again (consumer 17) and Fawry Fawry (18); the two stood swapped.
                    disposables.addAll(new MaybeFilter<>(resolvedPixMaybe, new SwitchMapper(20))
                            .subscribe(new PaymentActionConsumer(this, 17)));

                } else if (uiType == TopUpType.BY_MTN) {
                    Single single = args.methods.load(PaymentMethodType.BY_MTN, args.region);
                    Maybe resolvedMtnMaybe = new SingleFlatMapMaybe<>(single, new PaymentMapper(this, 7));
                    disposables.addAll(new MaybeFilter<>(resolvedMtnMaybe, new SwitchMapper(21))
                            .subscribe(new PaymentActionConsumer(this, 0)));

                } else if (uiType == TopUpType.BY_MPESA) {
                    Single single = args.methods.load(PaymentMethodType.BY_MPESA, args.region);
                    Maybe resolvedMpesaMaybe = new SingleFlatMapMaybe<>(single, new PaymentMapper(this, 0));
                    disposables.addAll(new MaybeFilter<>(resolvedMpesaMaybe, new SwitchMapper(18))
                            .subscribe(new PaymentActionConsumer(this, 1)));

                } else if (uiType == TopUpType.BY_FAWRY) {
                    Single single = args.methods.load(PaymentMethodType.BY_FAWRY, args.region);
                    Maybe resolvedFawryMaybe = new SingleFlatMapMaybe<>(single, new PaymentMapper(this, 1));
                    disposables.addAll(new MaybeFilter<>(resolvedFawryMaybe, new SwitchMapper(19))
                            .subscribe(new PaymentActionConsumer(this, 18)));
                }
                break;

            case 2:
                // The payload must be a Long amount, and the currency comes from the region, so
                // the stored amount is always in the region's currency.
                topUpAmount = new Money((Long) typedAction.payload, TimeUtils.currencyOf(args.region));
                // The button state is refreshed before the load, so it reflects the new amount at
                // once.
                updateContinueState();
                // The load gets the card selected now, so a card chosen later does not change a
                // load already started.
                disposables.addAll(topUpUseCase.load(args, topUpAmount, selectedCard)
                        .subscribe(new PaymentActionConsumer(this, 6)));
                break;

            case 3:
                // Checks run in the order null, minimum, maximum, and each one ends the action.
                // The comparisons are strict, so an amount equal to a limit passes; with a minimum
                // of 100 an amount of 50 shows the minimum error, and with a maximum of 1000 an
                // amount of 1500 shows the limit error.
                if (topUpAmount == null) break;

                boolean isBelowMinimum = minAmount != null && topUpAmount.amount < minAmount.amount;
                if (isBelowMinimum) {
                    updateView(ViewAction.SHOW_ERROR_MINIMAL_VALUE, minAmount);
                    break;
                }

                boolean isAboveMaximum = maxAmount != null && topUpAmount.amount > maxAmount.amount;
                if (isAboveMaximum) {
                    updateView(ViewAction.SHOW_ERROR_TOP_UP_LIMIT, maxAmount);
                    break;
                }

                // Run the checkout request
                var gate = cardGateway;
                // The request is built now from these copies, so later changes to the fields do
                // not alter it.
                var chosenPayCard = selectedCard;
                var moneyValue = topUpAmount;

                // doOnSuccess runs before SwitchMapper 23, so orderId is already set when consumer
                // 15 receives the mapped value; the emitted screen must be the flow's
                // WalletTopUpPresenter, or the cast throws.
                Maybe checkoutRequest = gate.launcher.launch(this,
                        new RequestSupplier(gate, args, chosenPayCard, moneyValue, 2),
                        new GatewayCallback(gate, 27)
                );

                // If the checkout Maybe ends empty, nothing is mapped and the consumer is not
                // called.
                // The confirm screen's paid order is kept for the payment status page.
                disposables.addAll(new MaybeMap<>(checkoutRequest.doOnSuccess(screen -> orderId = ((app.payment.flow.WalletTopUpPresenter) screen).orderId), new SwitchMapper(23))
                        .subscribe(new PaymentActionConsumer(this, 15)));
                break;

            default:
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The currency and the fixed back-button and continue-text settings reach the view before
        // any stream is subscribed.
        updateView(ViewAction.SET_CURRENCY, TimeUtils.currencyOf(args.region));
        updateView(ViewAction.SHOW_BACK_AS_CROSS, Boolean.TRUE);
        updateView(ViewAction.SET_CONTINUE_BUTTON_TEXT, Boolean.FALSE);

        // Exchange rates stream
        FormState rateState = args.rateState;
        Currency rateCurrency = TimeUtils.currencyOf(args.region);
        // The cast requires a RateRepository, whose cached rate values are passed to the loader's
        // observe call.
        RateCache rateCache = ((RateRepository) rateStore.repository).cache;
        Observable rates = rateCache.loader.observe(rateCache.rates.values());
        // Each rate emission is mapped first by MappingFunction 19, with the rate form state and
        // the region currency, then by PaymentMapper 2, before consumer 2 handles it.
        Observable currencyRateStream = new ObservableMap<>(
                new ObservableMap<>(rates, new MappingFunction(rateStore, rateState, rateCurrency, 19)),
                new PaymentMapper(this, 2));

        FormState balanceState = args.balanceState;
        Currency balanceCurrency = TimeUtils.currencyOf(args.region);
        // Balance emissions take one mapping step, MappingFunction 18, before consumer 3.
        Observable userBalanceStream = new ObservableMap<>(balanceStore.observe(),
                new MappingFunction(balanceStore, balanceState, balanceCurrency, 18));

        disposables.addAll(
                currencyRateStream.subscribe(new PaymentActionConsumer(this, 2)),
                userBalanceStream.subscribe(new PaymentActionConsumer(this, 3))
        );

        // The top-up type is sent before the method-specific subscriptions, so their results reach
        // a view already set to that type.
        // The screen's coordinator reads the type as a PaymentMethodType2 of the same name.
        updateView(ViewAction.SET_TOP_UP_TYPE, api.messages.PaymentMethodType2.valueOf(args.topUpType.name()));

        // The PaymentMethodType2.valueOf call just above throws IllegalArgumentException when that
        // enum has no constant named like the top-up type. At most one branch below runs, and
        // types without a branch subscribe to nothing more.
        TopUpType uiPaymentType = args.topUpType;
        if (uiPaymentType == TopUpType.BY_CARD) {
            // Cached cards first, then further updates
            CardCache cardCache = ((CardRepository) cardRepository.repository).cache;
            Observable cardUpdates = cardCache.updates;
            // A one-element array makes fromArray emit the whole cached collection as a single
            // item, rather than the cards one by one.
            Collection[] cachedCards = {cardCache.cards.values()};
            Observable cachedCardsStream = Observable.fromArray(cachedCards);
            // concatArray subscribes to the updates only after the cached snapshot is emitted, so
            // consumer 4 sees the cache first.
            Observable trackedCardsStream = cachedCardsStream != ObservableEmpty.INSTANCE
                    ? Observable.concatArray(cachedCardsStream, cardUpdates)
                    : cardUpdates;

            disposables.addAll(trackedCardsStream.subscribe(new PaymentActionConsumer(this, 4)));

        } else if (uiPaymentType == TopUpType.BY_NATIVE_APPLE_PAY ||
                uiPaymentType == TopUpType.BY_STRIPE_APPLE_PAY) {
            // Each Apple Pay top-up type maps to the payment method of the same name; both share
            // the one Apple Pay handler and consumer 5.
            PaymentMethodType methodKey = (uiPaymentType == TopUpType.BY_NATIVE_APPLE_PAY)
                    ? PaymentMethodType.BY_NATIVE_APPLE_PAY
                    : PaymentMethodType.BY_STRIPE_APPLE_PAY;

            Single single = args.methods.load(methodKey, args.region);
            disposables.addAll(new SingleFlatMapMaybe<>(single, new ApplePayMapper(applePayHandler, methodKey, 0))
                    .subscribe(new PaymentActionConsumer(this, 5)));

            // Apple Pay, GoPay, Dana and Zain Cash hide the card view, while card, PIX, MTN,
            // M-Pesa and Fawry do not hide it here.
            signalView(ViewAction.HIDE_CARD);

        } else if (uiPaymentType == TopUpType.BY_PIX) {
            subscribePix();

        } else if (uiPaymentType == TopUpType.BY_MTN) {
            // MTN and M-Pesa differ only in the method key passed to the shared helper.
            subscribeMobileWallet(PaymentMethodType.BY_MTN);

        } else if (uiPaymentType == TopUpType.BY_MPESA) {
            subscribeMobileWallet(PaymentMethodType.BY_MPESA);

        } else if (uiPaymentType == TopUpType.BY_FAWRY) {
            subscribeFawry();

        } else if (uiPaymentType == TopUpType.BY_GOPAY) {
            Single single = args.methods.load(PaymentMethodType.BY_GOPAY, args.region);
            disposables.addAll(new SingleFlatMapMaybe<>(single, new GoPayMapper(goPayHandler, 0))
                    .subscribe(new PaymentActionConsumer(this, 7))
            );

            signalView(ViewAction.HIDE_CARD);

        } else if (uiPaymentType == TopUpType.BY_DANA_E_WALLET) {
            Single single = args.methods.load(PaymentMethodType.BY_DANA_E_WALLET, args.region);
            disposables.addAll(new SingleFlatMapMaybe<>(single, new DanaMapper(danaHandler, 0))
                    .subscribe(new PaymentActionConsumer(this, 8))
            );

            signalView(ViewAction.HIDE_CARD);

        } else if (uiPaymentType == TopUpType.BY_ZAIN_CASH) {
            Single single = args.methods.load(PaymentMethodType.BY_ZAIN_CASH, args.region);
            disposables.addAll(new SingleFlatMapMaybe<>(single, new ZainCashMapper(zainHandler, 0))
                    .subscribe(new PaymentActionConsumer(this, 9))
            );

            signalView(ViewAction.HIDE_CARD);
        }
    }

    public final void updateContinueState() {
         // Enabled only for a positive amount, and for card top-ups only with a selected card as
         // well. An amount of 500 with no card is disabled for card top-ups but enabled for PIX.
         boolean isAmountValid = topUpAmount != null && topUpAmount.amount > 0L;
         boolean canContinue = isAmountValid;

        if (args.topUpType == TopUpType.BY_CARD) {
            canContinue = isAmountValid && selectedCard != null;
        }
        updateView(ViewAction.ENABLE_CONTINUE, canContinue);
    }

    public final void subscribePix() {
        // Loads the PIX method twice, once per chain: one resolves it through pixHandler for
        // consumer 10, the other through PaymentMapper 3 for consumer 11, and the two results
        // arrive independently.
        disposables.addAll(
                new SingleFlatMapMaybe<>(args.methods.load(PaymentMethodType.BY_PIX, args.region),
                        new PixMapper(pixHandler, 0))
                        .subscribe(new PaymentActionConsumer(this, 10)),
                new SingleFlatMapMaybe<>(args.methods.load(PaymentMethodType.BY_PIX, args.region),
                        new PaymentMapper(this, 3))
                        .subscribe(new PaymentActionConsumer(this, 11))
        );
    }

    public final void subscribeMobileWallet(PaymentMethodType mobileWalletMethod) {
        // Set before the chains are built, so the shared repository already holds this method when
        // they run.
        mtnHandler.repository.method = mobileWalletMethod;
        disposables.addAll(
                new SingleFlatMapMaybe<>(args.methods.load(mobileWalletMethod, args.region),
                        new MobileWalletMapper(mtnHandler, 0))
                        .subscribe(new PaymentActionConsumer(this, 14)),
                new SingleFlatMapMaybe<>(args.methods.load(mobileWalletMethod, args.region),
                        new PaymentMapper(this, 5))
                        .subscribe(new PaymentActionConsumer(this, 16))
        );
    }

    public final void subscribeFawry() {
        // Same two-chain pattern as PIX: FawryMapper through fawryHandler feeds consumer 12, and
        // PaymentMapper 4 feeds consumer 13.
        disposables.addAll(
                new SingleFlatMapMaybe<>(args.methods.load(PaymentMethodType.BY_FAWRY, args.region),
                        new FawryMapper(fawryHandler, 0))
                        .subscribe(new PaymentActionConsumer(this, 12)),
                new SingleFlatMapMaybe<>(args.methods.load(PaymentMethodType.BY_FAWRY, args.region),
                        new PaymentMapper(this, 4))
                        .subscribe(new PaymentActionConsumer(this, 13))
        );
    }

    /** The stored cards of the card accounts, as the card list shows them. */
    private ArrayList storedCards(ArrayList accounts) {
        ArrayList cards = new ArrayList();
        // A null account list gives an empty result; accounts without a cached card are skipped,
        // and the rest keep their order.
        for (int i = 0; accounts != null && i < accounts.size(); i++) {
            Object card = ((CardRepository) cardRepository.repository).cache.cards.get(accounts.get(i));
            if (card != null) cards.add(card);
        }
        return cards;
    }

    @Override
    public final ViewState createState(StateContext parentContext) {
        // Gives each parent context its own new view state.
        return new TopupViewState(parentContext);
    }

    /** What the confirm screen closed with (TRUE once the top-up is paid) and the paid order's id. */
    public Boolean paid;
    /**
     * Null until a checkout emits; each later success overwrites it.
     */
    public String orderId;
}
