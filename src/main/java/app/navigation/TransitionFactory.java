/*
 * Builds one screen or presenter per get() call, chosen by a fixed kind number, using the host's
 * context. Most branches only construct the screen, set a mapper or flag and choose a transition.
 * Kinds 2 and 19 also start subscriptions at creation time, store the Disposables in the screen's
 * own disposables, and route state back into that same screen through a TargetConsumer. The
 * screen's life therefore controls those subscriptions, and they run from the moment get()
 * returns, before the screen is shown.
 */
package app.navigation;

import app.combine.CombineFunction;
import app.coordinator.FilterState;
import app.coordinator.SelectionState;
import transitions.Transition;
import app.crash.parse.ValueAdapter;
import app.driver.AddReceiptScreen;
import app.driver.ClearNotificationScreen;
import app.driver.CombinedStatusScreen;
import app.driver.DeliveryStatusScreen;
import app.driver.DetailScreen;
import app.driver.ModeScreen;
import app.driver.OptionScreen;
import app.driver.OptionalMapper;
import app.driver.OrderFormWizardScreen;
import app.driver.PagedScreen;
import app.driver.PairMapper;
import app.driver.PaymentProductListFlow;
import app.driver.PhoneSearchPresenter;
import app.driver.SheetScreen;
import app.driver.SummaryScreen;
import app.driver.TargetConsumer;
import app.driver.ToggleScreen;
import app.host.ScreenHost;
import app.payment.flow.BillingDetailsScreen;
import app.screen.DefaultRequest;
import app.tuple.Triple;
import app.ui.actions.UiActionMapper;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import java.util.function.Supplier;

import orderdetails.OrderDetailsMapper;

public final class TransitionFactory implements Supplier {
  /**
   * Selects the branch in get(); kind 23 and any value outside 0 to 22, including negatives,
   * produce the billing details screen.
   */
  public final int kind;
  public final CaptchaListener host;

  public TransitionFactory(CaptchaListener host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final Object get() {
    Transition toBottom = Transition.TO_BOTTOM;
    Transition leftToRight = Transition.LEFT_TO_RIGHT;
    // CaptchaListener is assignable to ScreenHost, so each branch takes its context through this
    // host.
    ScreenHost hostRef = host;
    switch (kind) {
      case 0:
        ModeScreen modeScreen = new ModeScreen(hostRef.context, false);
        modeScreen.transition = leftToRight;
        return modeScreen;
      case 1:
        OptionScreen optionScreen = new OptionScreen(hostRef.context, false);
        optionScreen.transition = leftToRight;
        return optionScreen;
      // Combines session state with two selection and filter pairs read from the screen's own
      // sources, and pushes the result back into the screen.
      case 2:
        CombinedStatusScreen statusScreen = new CombinedStatusScreen(hostRef.context);
        statusScreen.mapper = new PairMapper(7);
        BehaviorSubject sessionState = statusScreen.appState().sessionState;

        Triple sources = statusScreen.sources;
        SelectionState selection = (SelectionState) sources.first;
        // ObservableMapOptional passes on only the Optionals that the mapper returns with a value,
        // so selections that map to an empty Optional are dropped here.
        ObservableMapOptional selected =
            new ObservableMapOptional<>(selection.subject, new OptionalMapper(5));
        ObservableMap selectedValues = new ObservableMap<>(selected, new ValueAdapter(10));
        ObservableMapOptional filtered =
            new ObservableMapOptional<>(((FilterState) sources.third).subject, new OptionalMapper(5));
        Function combiner = Functions.toFunction(new CombineFunction(sources, 1));
        int bufferSize = Flowable.bufferSize();
        // combineLatest emits only after each source has emitted once. Starting with
        // Optional.empty() lets the outer combination emit before any selection and filter pair
        // both have values.
        Observable firstCombined =
            Observable.combineLatestArray(new ObservableSource[] {selectedValues, filtered}, combiner, bufferSize).startWithItem(Optional.empty());

        // Built the same way as the first pair, except that it uses ValueAdapter 9 and
        // CombineFunction 0 where the first pair uses 10 and 1.
        Triple otherSources = statusScreen.sources;
        SelectionState otherSelection = (SelectionState) otherSources.first;
        ObservableMapOptional otherSelected =
            new ObservableMapOptional<>(otherSelection.subject, new OptionalMapper(5));
        ObservableMap otherSelectedValues =
            new ObservableMap<>(otherSelected, new ValueAdapter(9));
        ObservableMapOptional otherFiltered =
            new ObservableMapOptional<>(
                ((FilterState) otherSources.third).subject, new OptionalMapper(5));
        Observable secondCombined =
            Observable.combineLatestArray(
                    new ObservableSource[] {otherSelectedValues, otherFiltered},
                    Functions.toFunction(new CombineFunction(otherSources, 0)),
                    bufferSize)
                .startWithItem(Optional.empty());

        // Functions.toFunction adapts the mapper to the array form, so it receives the values in
        // array order: session state first, then the first and second pairs. Session state is a
        // BehaviorSubject, so it supplies its latest value at once if it has one.
        Disposable[] statusDisposables = {
          Observable.combineLatestArray(
                  new ObservableSource[] {sessionState, firstCombined, secondCombined},
                  Functions.toFunction(new OptionalMapper(25)),
                  bufferSize)
              .subscribe(new TargetConsumer(statusScreen, 6))
        };
        // Adding the Disposables to the screen's disposables means that disposing the screen's set
        // ends this subscription.
        statusScreen.disposables.addAll(statusDisposables);
        statusScreen.transition = leftToRight;
        return statusScreen;
      case 3:
        AddReceiptScreen receiptScreen = new AddReceiptScreen(hostRef.context);
        receiptScreen.mapper = new PairMapper(9);
        receiptScreen.transition = leftToRight;
        return receiptScreen;
      case 4:
        // Built with true where kind 1 passes false, and no transition is assigned here.
        return new OptionScreen(hostRef.context, true);
      case 5:
        PagedScreen pagedScreen = new PagedScreen(hostRef.context, 0);
        pagedScreen.transition = leftToRight;
        return pagedScreen;
      case 6:
        // The int argument is 2 here and 1 in kind 9, and only this branch sets a PairMapper.
        DeliveryStatusScreen deliveryScreen = new DeliveryStatusScreen(hostRef.context, 2);
        deliveryScreen.mapper = new PairMapper(4);
        deliveryScreen.transition = leftToRight;
        return deliveryScreen;
      case 7:
        DefaultRequest defaultRequest = new DefaultRequest(hostRef.context);
        defaultRequest.mapper = new OrderDetailsMapper(7);
        defaultRequest.transition = leftToRight;
        return defaultRequest;
      case 8:
        SummaryScreen summaryScreen = new SummaryScreen(hostRef.context);
        summaryScreen.transition = leftToRight;
        return summaryScreen;
      case 9:
        DeliveryStatusScreen bottomDeliveryScreen = new DeliveryStatusScreen(hostRef.context, 1);
        bottomDeliveryScreen.transition = toBottom;
        return bottomDeliveryScreen;
      case 10:
        DetailScreen detailScreen = new DetailScreen(hostRef.context, null);
        detailScreen.transition = leftToRight;
        return detailScreen;
      case 11:
        SheetScreen sheetScreen = new SheetScreen(hostRef.context);
        sheetScreen.transition = toBottom;
        return sheetScreen;
      case 12:
        PaymentProductListFlow productListFlow = new PaymentProductListFlow(hostRef.context);
        productListFlow.transition = Transition.FADE;
        return productListFlow;
      case 13:
        // Built with true and a bottom transition, where kind 0 passes false and slides left to
        // right.
        ModeScreen bottomModeScreen = new ModeScreen(hostRef.context, true);
        bottomModeScreen.transition = toBottom;
        return bottomModeScreen;
      case 14:
        ClearNotificationScreen clearScreen = new ClearNotificationScreen(hostRef.context, 0);
        clearScreen.mapper = new UiActionMapper(21);
        clearScreen.transition = leftToRight;
        return clearScreen;
      case 15:
        OrderFormWizardScreen wizardScreen = new OrderFormWizardScreen(hostRef.context, 0);
        wizardScreen.mapper = new UiActionMapper(17);
        wizardScreen.transition = leftToRight;
        return wizardScreen;
      case 16:
        // Returns a presenter rather than a screen, and assigns no transition.
        return new PhoneSearchPresenter(hostRef.context);
      case 17:
        DetailScreen bottomDetailScreen = new DetailScreen(hostRef.context, null);
        bottomDetailScreen.transition = toBottom;
        return bottomDetailScreen;
      case 18:
        ToggleScreen toggleScreen = new ToggleScreen(hostRef.context);
        // The toggle screen is marked not cancelable before it is returned.
        toggleScreen.cancelable = false;
        toggleScreen.transition = leftToRight;
        return toggleScreen;
      case 19:
        // Like kind 2, this subscribes at creation: config state goes back to the same screen
        // through TargetConsumer kind 5.
        ClearNotificationScreen notificationScreen =
            new ClearNotificationScreen(hostRef.context, 1);
        notificationScreen.mapper = new PairMapper(6);
        BehaviorSubject configState = notificationScreen.appState().configState;
        Disposable[] notificationDisposables = {
          configState.subscribe(new TargetConsumer(notificationScreen, 5))
        };
        notificationScreen.disposables.addAll(notificationDisposables);
        notificationScreen.transition = leftToRight;
        return notificationScreen;
      case 20:
        DetailScreen otherDetailScreen = new DetailScreen(hostRef.context, null);
        otherDetailScreen.transition = toBottom;
        return otherDetailScreen;
      case 21:
        // Same type as kind 5, but built with 1 instead of 0, and no transition is assigned.
        return new PagedScreen(hostRef.context, 1);
      case 22:
        OrderFormWizardScreen otherWizardScreen = new OrderFormWizardScreen(hostRef.context, 1);
        otherWizardScreen.transition = leftToRight;
        return otherWizardScreen;
      default:
        BillingDetailsScreen billingDetailsScreen = new BillingDetailsScreen(hostRef.context);
        billingDetailsScreen.transition = toBottom;
        return billingDetailsScreen;
    }
  }
}
