/*
 * Runs one of several callbacks chosen by the variant passed to the constructor, wherever an
 * RxJava Consumer is expected. Each case casts the emitted value, the captured target and the
 * captured argument to the types that case needs, so a variant paired with the wrong objects fails
 * with ClassCastException inside accept. The cases react to triggers, errors, results and new
 * subscriptions. They apply connection settings, handle cancellation and payment results, clean up
 * after a failed document save, re-sort an item in a sorted list, record subscriptions, and log or
 * report failures. Nothing is kept between calls beyond the three final fields.
 */
package app.connection;

import api.messages.Captcha;
import api.messages.Manager;

import app.cancel.CancelOrderFlow;
import app.cancellation.CancellationInfo;
import api.messages.PaymentAccountStatus;
import app.cards.model.CardEntry;
import app.cards.model.CardEntryData;
import conversation.ChatContainer;
import app.card.PaymentUpdate;
import api.messages.ResultCode;
import app.cards.CardsScreen;
import app.cards.store.CardStore;
import app.cards.ui.CardScreenState;
import app.card.KeyValuePair;
import app.config.ConnectionSettings;
import app.chat.store.ConversationStore;
import app.chat.store.StoreUpdateAction;
import app.device.DeviceInfoProvider;
import app.documents.DocumentStatusAction;
import app.documents.DocumentStore;
import app.documents.model.Document;
import app.flow.FlowAction;
import app.flow.FlowResult;
import app.flow.PaymentEvent;
import app.items.ItemData;
import app.model.ListContext;
import app.model.ListSelection;
import app.monitoring.LocationPermissionTracker;
import androidx.core.content.ContextCompat;
import app.order.CancelResponse;
import app.order.OrderId;
import app.order.OrderSnapshot;
import app.orders.OrderController;
import app.driver.BasePresenter;
import app.presenter.ScreenPresenter;
import app.receipts.PaymentReceipt;
import app.rx.Trigger;
import app.screens.OrderScreen;
import app.screens.PaymentScreen;
import app.screens.SelectionScreen;
import app.session.OrderSession;
import app.sorted.ItemSnapshot;
import app.sorted.SortedItem;
import app.sorted.SortedItemList;
import app.subscriptions.SubscriptionRegistry;
import app.tracking.OrderTracker;
import app.uploads.DocumentUploader;
import app.util.SwitchAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance does one job for its whole life, since the variant and both captured objects are
 * final and fixed by the constructor.
 */
public final class ActionConsumer implements Consumer {
    /**
     * The object each case acts on; its required type depends on the variant.
     */
    public final Object target;
    /**
     * Values 0 to 14 select a case; any other value runs the default branch.
     */
    public final int variant;
    /**
     * Extra data captured at construction, such as a callback, an id or a settings object, cast
     * differently per case.
     */
    public final Object argument;

    public ActionConsumer(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // Only the arrival of a trigger matters here: each one reapplies the captured
                // settings to the probe.
                Trigger trigger = (Trigger) obj;
                ((ConnectionProbe) this.target).applySettings((ConnectionSettings) this.argument);
                return;
            case 1:
                // Forwards the selection together with the list context captured at construction;
                // the presenter's screen must be a SelectionScreen.
                ListSelection selection = (ListSelection) obj;
                ((SelectionScreen) ((ScreenPresenter) this.target).screen).onItemSelected.accept(selection, (ListContext) this.argument);
                return;
            case 2:
                // Device info errors are logged and then turned into a null result, so the
                // callback still receives one call per error, with null in place of device info.
                Throwable th = (Throwable) obj;
                ((DeviceInfoProvider) this.target).logger.warn("Error on getDeviceInfo.", th);
                ((java.util.function.Consumer) this.argument).accept(null);
                return;
            case 3:
                // The cancellation info is built from the session's current order before any
                // branching, so it is stored for every response, including ones that end in an
                // error.
                CancelResponse response = (CancelResponse) obj;
                CancelOrderFlow flow = (CancelOrderFlow) this.target;
                OrderId orderId = ((OrderSession) flow.orderSession).getOrderId();
                flow.cancellationInfo = new CancellationInfo(orderId, response.code, response.message);
                // The captured id is the order the request was made for. If the session has moved
                // on, for example A captured while the session now holds B, the flow reports
                // NOTIFY_CANCELLATION_ERROR, though cancellationInfo was already set with B.
                boolean sameOrder = ((OrderId) this.argument).equals(orderId);
                java.util.function.Consumer resultConsumer = (java.util.function.Consumer) flow.resultConsumer;
                if (sameOrder) {
                    // A completed response finishes the flow with its configured result action; an
                    // incomplete one requests cancellation of the same order again.
                    if (response.completed) {
                        resultConsumer.accept(new FlowResult((FlowAction) flow.resultAction, null));
                    } else {
                        flow.requestCancellation(orderId);
                    }
                } else {
                    resultConsumer.accept(new FlowResult(FlowAction.NOTIFY_CANCELLATION_ERROR, null));
                }
                return;
            case 4:
                Throwable th2 = (Throwable) obj;
                // With no scheduler applied, fromAction runs both chained store actions during
                // subscribe(), before the error is logged.
                DocumentUploader uploader = (DocumentUploader) this.target;
                DocumentStore store = uploader.store;
                Document document = (Document) this.argument;
                Completable completable = Completable.fromAction(new SwitchAction(2, store, document));
                DocumentStatusAction statusAction = new DocumentStatusAction(store, document, false);
                // Both store actions run: the document leaves the pending ones, then its uploading flag is reset.
                completable.andThen(new CompletableFromAction(statusAction)).subscribe();
                uploader.logger.logError("Error on saving document.", th2);
                return;
            case 5:
                Trigger trigger2 = (Trigger) obj;
                // Each trigger copies the controller's current order into the screen; the
                // controller's order must be an OrderSnapshot.
                OrderScreen orderScreen = (OrderScreen) this.target;
                orderScreen.currentOrder = (OrderSnapshot) ((OrderController) this.argument).order;
                return;
            case 6:
                PaymentUpdate update = (PaymentUpdate) obj;
                BasePresenter presenter = (PaymentScreen) this.target;
                // Status ordinal 0 is a successful payment, ordinal 2 a failed one.
                int ordinal = update.payment.paymentStatus.ordinal();
                PaymentEvent hideDialog = PaymentEvent.HIDE_PAYMENT_PROCESSING_DIALOG;
                // Any other status, such as ordinal 1, dispatches nothing, so the processing
                // dialog is left as it is.
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        presenter.dispatch(hideDialog);
                        presenter.dispatch(hideDialog);
                        presenter.dispatch(PaymentEvent.SHOW_PAYMENT_ERROR);
                    }
                } else {
                    // Success and failure both hide the dialog before showing their result; only
                    // success passes the receipt captured at construction.
                    presenter.dispatch(hideDialog);
                    presenter.dispatch(hideDialog);
                    presenter.dispatch(PaymentEvent.SHOW_PAYMENT_SUCCESS, (PaymentReceipt) this.argument);
                }
                return;
            case 7:
                Disposable disposable = (Disposable) obj;
                // Runs with the Disposable of a new subscription: the card screen first shows
                // processing progress, then is redrawn with the filtered groups.
                CardScreenState state = CardScreenState.SHOW_CARD_PROCESSING_PROGRESS;
                Boolean shown = Boolean.TRUE;
                CardsScreen cardsScreen = (CardsScreen) this.target;
                cardsScreen.setState(state, shown);
                Iterable groups = ((CardStore) cardsScreen.cardsModule.store).conversations.entriesByChat.values();
                // Keeps every conversation group whose first entry's group key differs from the
                // captured key. Example: groups keyed a, b and c with argument b show a and c.
                // Objects.equals treats null as a key, so a null argument hides null-keyed groups;
                // an empty group would make iterator().next() throw NoSuchElementException.
                ArrayList list = new ArrayList<>();
                for (Object group : groups) {
                    if (!Objects.equals(((ChatContainer) ((Collection) group).iterator().next()).groupKey(), (String) this.argument)) {
                        list.add(group);
                    }
                }
                cardsScreen.showCards(list);
                return;
            case 8:
                Boolean granted = (Boolean) obj;
                LocationPermissionTracker tracker = (LocationPermissionTracker) this.target;
                // A result of 0 is PackageManager.PERMISSION_GRANTED. The tracker completes only
                // when fine location is granted, checked afresh rather than taken from the emitted
                // flag, while the callback receives the emitted flag either way.
                if (ContextCompat.checkSelfPermission(tracker.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    tracker.permissionGranted.onComplete();
                }
                ((java.util.function.Consumer) this.argument).accept(granted);
                return;
            case 9:
                ResultCode resultCode = (ResultCode) obj;
                CardStore cardStore = (CardStore) this.target;
                // Only an OK result updates the store; any other code leaves it untouched.
                if (resultCode == ResultCode.OK) {
                    CardEntry cardEntry = (CardEntry) this.argument;
                    PaymentAccountStatus currency = ((CardEntryData) cardEntry.data).status;
                    // ACCEPTED and ACCEPTED_PENDING lead to update mode 1, every other status to
                    // mode 2; each update is started and not awaited.
                    boolean z = currency == PaymentAccountStatus.ACCEPTED || currency == PaymentAccountStatus.ACCEPTED_PENDING;
                    ConversationStore conversationStore = cardStore.conversations;
                    if (z) {
                        Completable.fromAction(new StoreUpdateAction(conversationStore, cardEntry.container, 1)).subscribe();
                        return;
                    } else {
                        Completable.fromAction(new StoreUpdateAction(conversationStore, cardEntry.container, 2)).subscribe();
                        return;
                    }
                }
                return;
            case 10:
                Trigger trigger3 = (Trigger) obj;
                // Repositions an item whose data changed so the list stays sorted, then emits the
                // move.
                SortedItemList sortedList = (SortedItemList) this.target;
                ArrayList items = sortedList.items;
                int size = items.size();
                SortedItem item = (SortedItem) this.argument;
                // With a single element there is nowhere to move, so the item is only refreshed
                // and no move is emitted.
                if (size == 1) {
                    item.refresh();
                } else {
                    ItemData latest = item.latest;
                    ItemSnapshot current = item.current;
                    // When the new data sorts equal to the old snapshot, nothing happens, and the
                    // item is not refreshed.
                    if (sortedList.comparator.compare(latest, current) != 0) {
                        // The old position is found with the current snapshot before refresh;
                        // after refresh the item would compare by its new data. oldIndex stays
                        // negative if the snapshot is not found, and that value goes into the
                        // move.
                        int oldIndex = sortedList.indexOf(item.current);
                        if (oldIndex >= 0) {
                            items.remove(oldIndex);
                        }
                        item.refresh();
                        // Searched after removal so the item is not matched against its old entry.
                        // Example: in [A, B, C] where B now sorts after C, oldIndex is 1, removal
                        // gives [A, C], the search returns -3, which becomes 2, the list becomes
                        // [A, C, B] and the move (1, 2) is emitted.
                        int newIndex = sortedList.indexOf(item);
                        // A negative result encodes the insertion point as -(point + 1).
                        if (newIndex < 0) {
                            newIndex++;
                            newIndex = -newIndex;
                        }
                        sortedList.items.add(newIndex, item);
                        KeyValuePair move = new KeyValuePair(oldIndex, newIndex);
                        sortedList.moves.onNext(move);
                    }
                }
                return;
            case 11:
                Disposable disposable2 = (Disposable) obj;
                // The same Disposable is published through the shared reference and added to the
                // controller's subscriptions, so it can be disposed on its own or together with
                // the rest.
                OrderController controller = (OrderController) this.target;
                ((AtomicReference) this.argument).set(disposable2);
                controller.subscriptions.add(disposable2);
                return;
            case 12:
                // Records the subscription under the consumer it was made for; HashMap.put
                // replaces any earlier entry for the same consumer.
                Disposable disposable3 = (Disposable) obj;
                ((HashMap) ((SubscriptionRegistry) this.target).subscriptions).put((Consumer) this.argument, disposable3);
                return;
            case 13:
                // On error the active order's id leaves the tracker's active set; the error itself
                // is not examined.
                Throwable th3 = (Throwable) obj;
                ((OrderTracker) this.target).activeOrders.remove(((OrderSession) this.argument).getActiveOrder().id);
                return;
            case 14:
                // Logs the captcha action when the token request is subscribed.
                Disposable disposable4 = (Disposable) obj;
                Captcha captcha = (Captcha) this.target;
                String str = "Requested captcha token with action: " + ((String) this.argument);
                captcha.logger.info(str);
                return;
            default:
                // Any unlisted variant: the Throwable is dropped and only the captured message
                // goes to the failure listener.
                Throwable th4 = (Throwable) obj;
                ((Manager) this.target).failureListener.onFailure((String) this.argument);
                return;
        }
    }
}
