/*
 * Runs the wallet top-up screen from loading the amount to a paid or failed order. onStart loads
 * payment info for display, and a submit event calls submitTopUp. That method falls back to
 * creating a wallet when the params yield none, runs the top-up steps, and subscribes with
 * WalletTopUpConsumer and WalletTopUpAction callbacks. Each payment result goes through
 * handlePaymentResult, which either finishes, fails, or opens a dialog, payment screen, 3DS
 * redirect or native pay. The outcome loops back into handlePaymentResult through
 * WalletPaymentFunction. The processing flag, topUpParams and the result subject are state shared
 * with those helper classes.
 */
package app.payment.flow;

import api.messages.PaymentMethodType2;
import api.messages.PaymentOrderStatus;

import app.analytics.Analytics;
import com.lanviren.taxi.driver.view.R;
import util.AndroidUtils;
import app.card.ListUtils;
import app.common.ValueHolder;
import app.component.AppComponent;
import app.core.TlsConfig;
import app.crash.parse.ActivityNavigator;
import app.crash.parse.PaymentFragmentSupplier;
import app.device.DeviceIdGenerator;
import app.di.WalletComponent;
import app.host.HostActivity;
import app.host.HostCallback;
import app.host.api.ThreeDsHost;
import app.inject.InjectChecks;
import app.mappers.ParamsFunction;
import app.mapping3.ResultSource;
import app.messages.CreateWalletRequest;
import app.messages.PaymentConfirmRequest;
import app.mvp.BasePresenter;
import app.mvp.RedirectSupplier;
import app.mvp.core.BusEvent;
import app.mvp.core.ViewContainer;
import app.navigation.NavigatorCallback;
import app.navigation.PaymentNavigator;
import app.navigation.SwitchMapper;
import app.orders.OrderMatcher;
import app.payment.FormState;
import app.payment.Money;
import app.payment.dana.DanaResult;
import app.payment.fawry.FawryResult;
import app.payment.gopay.GoPayResult;
import app.payment.mobilemoney.MobileMoneyResult;
import app.payment.model.CardData;
import app.payment.model.CardInfo;
import app.payment.model.ResultHolder;
import app.payment.pix.PixResult;
import app.payment.requests.PaymentRequestSupplier;
import app.payment.storage.OrderStorage;
import app.payment.threeds.CardPaymentResult;
import app.payment.zaincash.ZainCashResult;
import app.presenter.steps.PresenterStepFunction;
import app.rx.DoFinallyMaybe;
import app.storage.SessionStore;
import app.tasks.ParamsCallable;
import app.topup.steps.TopUpStepFunction;
import app.ui.ViewBinder;
import app.ui.binding.LayoutBinder;
import app.ui.text.TextProvider;
import app.ui.wallet.WalletTopUpBinding;
import app.wallet.TopUpParams;
import app.wallet.api.WalletApi;
import app.wallet.data.WalletModule;
import app.wallet.data.WalletRepository;
import app.wallet.events.WalletTopUpBusEvent;
import app.wallet.events.WalletTopUpBusEventType;
import app.wallet.view.TopUpViewAction;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.Objects;

public final class WalletTopUpPresenter extends BasePresenter {

    /**
     * Owns the launcher that opens the Pix, Fawry, mobile-money and 3DS screens and returns their
     * outcome as a Maybe.
     */
    public final PaymentNavigator paymentHandler;

    /**
     * Only its context is used, to start the external VIEW intent in onEvent.
     */
    public final DeviceIdGenerator navigator;
    public final ResultSource paymentService;
    /**
     * Backed by the session store; WalletPaymentFunction kind 0 writes the order id into it.
     */
    public final OrderStorage orderStorage;
    public final ResultSource paymentUseCase;
    /**
     * Shared and mutable: WalletTopUpConsumer kind 1 fills walletId, which the Pix, Fawry and
     * native pay requests then read.
     */
    public final TopUpParams topUpParams;
    public final CardInfo cardInfo;
    public final Money wallet;
    /** The merchant top-up path's repository and context (MultiplexCallback kind 9); this flow sets neither. */
    public app.topup.TopUpRepository repository;
    public Object paymentContext;
    /**
     * Returned by handlePaymentResult for the GoPay and Dana dialogs and completed by bus events 3
     * and 4. A MaybeSubject terminates only once, so after completion any later subscriber
     * completes at once.
     */
    public final MaybeSubject result = MaybeSubject.create();

    /**
     * True from the subscribe of submitTopUp's flow until its doFinally. ENABLE_CONFIRM is always
     * rendered as the negation of this flag.
     */
    public boolean processing;
    /**
     * Null until set: FALSE on bus event 0 and TRUE on a successful top-up.
     */
    public Boolean topUpSuccess;
    /** The paid order's id (set with topUpSuccess). */
    public String orderId;

    public WalletTopUpPresenter(TlsConfig tlsConfig, TopUpParams params, CardInfo cardInfo, Money money) {
        super(tlsConfig);
        WalletComponent component = this.getHost().component;
        this.paymentService = component.paymentService();
        this.paymentUseCase = component.paymentUseCase();
        WalletModule walletModule = (WalletModule) component.walletModuleProvider.get();
        this.paymentHandler = component.navigationModule.paymentNavigator();
        this.navigator = (DeviceIdGenerator) component.deviceIdGeneratorProvider.get();
        AppComponent appComponent = component.appComponent;
        InjectChecks.checkNotNull(component.sessionStore());
        SessionStore session = component.sessionStore();
        InjectChecks.checkNotNull(session);
        this.orderStorage = new OrderStorage(session);
        this.topUpParams = params;
        this.cardInfo = cardInfo;
        this.wallet = money;
        // Kind 1 builds a TopUpViewEvent from a TopUpViewAction and its payload.
        this.eventFactory = new IndexedBiFunction(1);
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        BusEvent event = (WalletTopUpBusEvent) busEvent;
        // Ordinal 0 cancels, 1 submits with the string data, and 2 submits without it. Ordinal 3
        // opens a link and completes result, and 4 only completes result. Any other ordinal is
        // ignored.
        switch (((WalletTopUpBusEventType) event.type).ordinal()) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.topUpSuccess = bool;
                this.close();
                return;
            case 1:
                // The event's string becomes s in submitTopUp, which lets a card that needs a CVV
                // get past the check.
                this.submitTopUp((String) event.data);
                return;
            case 2:
                Analytics.track("Wallet_CardTopupAttempt");
                // Passing null means a card with cvvRequired triggers REQUEST_CARD_CVV instead of
                // a request.
                this.submitTopUp(null);
                return;
            case 3:
                DeviceIdGenerator navigator = this.navigator;
                String url = (String) busEvent.data;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456);
                AndroidUtils.startActivitySafely(navigator.context, intent, R.string.wallet_top_up_open_error);
                // result completes right after the start attempt, so a flow waiting on the GoPay
                // or Dana dialog ends without a value.
                this.result.onComplete();
                return;
            case 4:
                this.result.onComplete();
                return;
            default:
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Rendered before loading, so a presenter restarted mid-submission keeps the confirm
        // button disabled.
        this.render(TopUpViewAction.ENABLE_CONFIRM, !this.processing);
        Disposable[] disposableArr = new Disposable[1];
        disposableArr[0] = this.paymentUseCase.loadPaymentInfo(this.topUpParams, this.wallet, this.cardInfo).subscribe(new WalletTopUpConsumer(this, 0));
        disposables.addAll(disposableArr);
    }

    /**
     * Emits the first update on the host's orderUpdates that OrderMatcher accepts for formState,
     * mapped by SwitchMapper 17. It completes empty when there is no host. Because orderUpdates is
     * a BehaviorSubject, a matching update already held as its latest value is seen at
     * subscription.
     */
    public final Maybe observeOrder(FormState formState) {
        Maybe maybe;
        HostActivity host = this.getHost();
        if (host == null) {
            maybe = MaybeEmpty.INSTANCE;
        } else {
            OrderMatcher orderMatcher = new OrderMatcher(formState, 3);
            BehaviorSubject behaviorSubject = host.orderUpdates;
            ObservableMap mappedObservable = new ObservableMap(new ObservableFilter(behaviorSubject, orderMatcher), new SwitchMapper(17));
            maybe = new ObservableElementAtMaybe(mappedObservable, 0L);
        }
        return maybe;
    }

    /**
     * Dispatches one payment result and returns a Maybe that may come back here through
     * WalletPaymentFunction. GoPay and Dana results with a url are checked before the status.
     * After that, the status ordinal picks the branch, and within a branch the payment method
     * decides.
     */
    public final Maybe handlePaymentResult(ResultHolder resultHolder, PaymentMethodType2 paymentMethodType2) {
        PaymentMethodType2 goPay = PaymentMethodType2.BY_GOPAY;
        MaybeSubject result = this.result;
        PaymentOrderStatus rejected = PaymentOrderStatus.REJECTED;
        String url;
        TopUpViewAction action;
        // A GoPay result that is not REJECTED and carries a url shows the GoPay dialog. It returns
        // result, which stays pending until bus event 3 or 4 completes it.
        if (paymentMethodType2 == goPay) {
            GoPayResult goPayResult = (GoPayResult) resultHolder;
            if (resultHolder.status != rejected && (url = goPayResult.url) != null) {
                action = TopUpViewAction.SHOW_GOPAY_DIALOG;
                this.render(action, url);
                return result;
            }
        }
        // Dana follows the same rule with its own dialog; a null url or a REJECTED status falls
        // through to the status switch.
        if (paymentMethodType2 == PaymentMethodType2.BY_DANA_E_WALLET) {
            DanaResult danaResult = (DanaResult) resultHolder;
            if (resultHolder.status != rejected) {
                url = danaResult.url;
                if (url != null) {
                    action = TopUpViewAction.SHOW_DANA_DIALOG;
                    this.render(action, url);
                    return result;
                }
            }
        }
        // Ordinal 0 emits the result unchanged, and ordinal 2 fails as rejected. Ordinals 4 and 7
        // continue by method, with 4 sending the two Apple Pay methods to native pay. Any other
        // ordinal is an error. For example, ordinal 4 with Pix skips the Apple Pay test and takes
        // the Pix branch.
        int ordinal = resultHolder.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                FormState formState = resultHolder.orderId;
                if (ordinal != 4) {
                    if (ordinal != 7) {
                        return Maybe.error(new IllegalArgumentException("Unexpected payment status received on wallet topUp: "
                                .concat(String.valueOf(resultHolder.status))));
                    }
                } else if (paymentMethodType2 == PaymentMethodType2.BY_STRIPE_APPLE_PAY || paymentMethodType2 == PaymentMethodType2.BY_NATIVE_APPLE_PAY) {
                    // The phone's native pay pays the order first; nothing follows while it is unpaid.
                    return this.nativePay(formState, paymentMethodType2).flatMap(paid -> this.observeOrder(formState)).flatMap(new WalletPaymentFunction(this, paymentMethodType2, 1));
                }
                // BY_MTN and BY_MPESA skip the method checks below and go to the mobile-money
                // screen at the end of this block.
                if (paymentMethodType2 != PaymentMethodType2.BY_MTN && paymentMethodType2 != PaymentMethodType2.BY_MPESA) {
                    PaymentMethodType2 pix = PaymentMethodType2.BY_PIX;
                    Money wallet = this.wallet;
                    TopUpParams params = this.topUpParams;
                    // Pix creates a payment for the wallet id, currency and amount, then opens the
                    // Pix screen with the result's reference and order id. The screen's outcome
                    // goes back into handlePaymentResult through WalletPaymentFunction kind 3.
                    if (paymentMethodType2 == pix) {
                        PaymentNavigator handler = this.paymentHandler;
                        String reference = ((PixResult) resultHolder).reference;
                        Single single = this.paymentService.createPixPayment(params.walletId, params.currency, wallet).map(new SwitchMapper(15));
                        PaymentFragmentSupplier fragmentSupplier = new PaymentFragmentSupplier(handler, reference, formState, single, 1);
                        ActivityNavigator activityNavigator = new ActivityNavigator(handler, 2);
                        return handler.launcher.launch(this, fragmentSupplier, activityNavigator).flatMap(new SwitchMapper(26)).flatMap(new WalletPaymentFunction(this, paymentMethodType2, 3));
                    }
                    // Fawry mirrors Pix with its own request, screen and WalletPaymentFunction
                    // kind 4.
                    if (paymentMethodType2 == PaymentMethodType2.BY_FAWRY) {
                        PaymentNavigator handler = this.paymentHandler;
                        String reference = ((FawryResult) resultHolder).reference;
                        Single single = this.paymentService.createFawryPayment(params.walletId, params.currency, wallet).map(new SwitchMapper(16));
                        PaymentFragmentSupplier fragmentSupplier = new PaymentFragmentSupplier(handler, reference, formState, single, 0);
                        NavigatorCallback callback = new NavigatorCallback(handler, 29);
                        return handler.launcher.launch(this, fragmentSupplier, callback).flatMap(new SwitchMapper(24)).flatMap(new WalletPaymentFunction(this, paymentMethodType2, 4));
                    }
                    // ZainCash goes through the 3DS redirect with its redirectUrl. A true outcome
                    // waits for the order update before dispatching again.
                    if (paymentMethodType2 == PaymentMethodType2.BY_ZAIN_CASH) {
                        return this.openThreeDs(((ZainCashResult) resultHolder).redirectUrl, formState).flatMap(new WalletBooleanFunction(this, resultHolder, paymentMethodType2, 0));
                    }
                    // Every remaining method is handled as a card payment, so resultHolder must be
                    // a CardPaymentResult or the cast throws.
                    return this.openThreeDs(((CardPaymentResult) resultHolder).redirectUrl, formState).flatMap(new WalletBooleanFunction(this, resultHolder, paymentMethodType2, 1));
                }
                // Mobile money opens its payment screen with the reference, order id and method,
                // then loops back through WalletPaymentFunction kind 2.
                PaymentNavigator handler = this.paymentHandler;
                String reference = ((MobileMoneyResult) resultHolder).reference;
                PaymentRequestSupplier requestSupplier = new PaymentRequestSupplier(handler, reference, formState, paymentMethodType2, 4);
                ActivityNavigator activityNavigator = new ActivityNavigator(handler, 1);
                return handler.launcher.launch(this, requestSupplier, activityNavigator).flatMap(new SwitchMapper(25)).flatMap(new WalletPaymentFunction(this, paymentMethodType2, 2));
            }
            // Reached only for ordinal 2, and the message embeds the whole result.
            return Maybe.error(new Throwable("Top up payment rejected ".concat(String.valueOf(resultHolder))));
        }
        return Maybe.just(resultHolder);
    }

    /**
     * Opens the redirect at url and maps its outcome with SwitchMapper 27 into the Boolean that
     * WalletBooleanFunction expects. A url that ListUtils.isNotEmpty rejects gives an error
     * without opening anything.
     */
    public final Maybe openThreeDs(String url, FormState formState) {
        Maybe maybe;
        if (ListUtils.isNotEmpty(url)) {
            PaymentNavigator handler = this.paymentHandler;
            ThreeDsHost host = this.getHost();
            PaymentConfirmRequest request = new PaymentConfirmRequest();
            request.orderId = formState;
            // The confirm request for this order is built before the redirect opens and is handed
            // to RedirectSupplier as a Completable.
            Completable callback = host.confirmPayment(request);
            RedirectSupplier redirectSupplier = new RedirectSupplier(handler, url, callback, 4);
            ActivityNavigator activityNavigator = new ActivityNavigator(handler, 3);
            maybe = handler.launcher.launch(this, redirectSupplier, activityNavigator).map(new SwitchMapper(27));
        } else {
            IllegalArgumentException exception = new IllegalArgumentException("3DS url is empty on wallet topUp.");
            maybe = Maybe.error(exception);
        }

        return maybe;
    }

    /**
     * Starts one top-up submission with the optional CVV s. The chain ensures a wallet, then runs
     * TopUpStepFunction and PresenterStepFunction. It ends in WalletTopUpConsumer kind 3 on a
     * value, in its default kind on an error, or in WalletTopUpAction kind 0 on an empty
     * completion.
     */
    public final void submitTopUp(String s) {
        ValueHolder cardHolder = this.cardInfo;
        // A card with cvvRequired and no CVV asks the view for one and sends nothing; a later
        // event 1 calls back in with the CVV.
        if (cardHolder != null && ((CardData) cardHolder.value).cvvRequired && s == null) {
            this.trigger(TopUpViewAction.REQUEST_CARD_CVV);
            return;
        }
        TopUpParams params = this.topUpParams;
        Objects.requireNonNull(params);
        ParamsCallable paramsCallable = new ParamsCallable(params, 8);
        Maybe maybe = new MaybeFromCallable<>(paramsCallable);
        FormState userId = params.userId;
        WalletApi walletApi = ((WalletRepository) this.paymentService.repository).api;
        CreateWalletRequest request = new CreateWalletRequest();
        request.userId = userId;
        Single single = walletApi.client.service.createWallet(request);
        WalletTopUpConsumer onWalletCreated = new WalletTopUpConsumer(this, 1);
        SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, onWalletCreated);
        SwitchMapper switchMapper = new SwitchMapper(14);
        // switchIfEmpty subscribes to the wallet-creation branch only when the params callable
        // completes empty. That branch stores the new walletId through WalletTopUpConsumer kind 1
        // before SwitchMapper 14 and ParamsFunction 13 map the result on.
        Maybe walletMaybe = maybe.switchIfEmpty(new SingleFlatMapMaybe<>(success, switchMapper).map(new ParamsFunction(params, 13)));
        TopUpStepFunction topUpStep = new TopUpStepFunction(9, this, s);
        MaybeFlatten flatten = new MaybeFlatten<>(walletMaybe, topUpStep);
        PresenterStepFunction presenterStep = new PresenterStepFunction(this, 20);
        MaybeFlatten flatten1 = new MaybeFlatten<>(flatten, presenterStep);
        WalletTopUpConsumer onSubscribe = new WalletTopUpConsumer(this, 2);
        Consumer emptyConsumer;
        Action emptyAction;
        // Only the subscribe hook is set, which marks processing before any request. The other
        // five slots get RxJava's empty consumer and action.
        MaybePeek peek = new MaybePeek<>(flatten1, onSubscribe, emptyConsumer = Functions.emptyConsumer(), emptyConsumer, emptyAction = Functions.EMPTY_ACTION, emptyAction, emptyAction);
        WalletTopUpAction onFinish = new WalletTopUpAction(this, 1);
        // DoFinallyMaybe runs WalletTopUpAction kind 1 after success, error, completion or
        // disposal, so the busy state is cleared on every path. The subscription joins
        // disposables.
        Disposable[] disposableArr = {new DoFinallyMaybe(peek, onFinish).subscribe(new WalletTopUpConsumer(this, 3), new WalletTopUpConsumer(this, 4), new WalletTopUpAction(this, 0))};
        disposables.addAll(disposableArr);
    }

    @Override
    public final ViewBinder createPresenter(ViewContainer container) {
        LayoutBinder layoutBinder = new LayoutBinder(container, 5);
        TextProvider texts = layoutBinder.getTexts();
        WalletTopUpBinding binding = (WalletTopUpBinding) layoutBinder.binding;
        binding.toolbar.setValue(layoutBinder.icons.get("ARROW_LEFT"));
        binding.toolbar.setTitle(layoutBinder.resources.getStrings().getTopUpTitle());
        binding.summaryView.setValue(texts.getSummaryText());
        binding.detailsView.setValue(texts.getDetailsText());
        binding.confirmButton.setOnClick(new HostCallback(3));
        return layoutBinder;
    }

    /** Pays the order with the phone's native pay (NativePayHandler); empty while it is not paid. */
    public final Maybe nativePay(FormState orderId, PaymentMethodType2 method) {
        // The request carries the wallet id from topUpParams, the order id, and the amount
        // converted by TimeUtils.toApiMoney; externalId repeats the order id's value.
        api.PaymentRequest request = new api.PaymentRequest(topUpParams.walletId, orderId, shared.TimeUtils.toApiMoney(wallet));
        // The method is mapped by constant name, and valueOf throws IllegalArgumentException if
        // the API enum has no constant with that name.
        request.methodType = api.messages.PaymentMethodType.valueOf(method.name());
        request.externalId = orderId.value;
        manager.PaymentManager payments = new manager.PaymentManager(null, new service.PaymentMethodLoader(getHost().component.appComponent.getApiClient()));
        // Maybe.just starts the chain so that NativePayHandler receives the request and the
        // manager built just above.
        return Maybe.just(request).flatMap(new app.mapping3.NativePayHandler(payments, request));
    }
}
