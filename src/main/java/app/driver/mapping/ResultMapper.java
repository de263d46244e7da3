/*
 * Turns one input into a result chosen by the integer fixed at construction, using a second
 * object, the target, supplied alongside it. The branches cover unrelated jobs: building payment
 * account and transaction list items, forwarding update messages into relays' event streams,
 * resolving server URL records, starting driver scheduled jobs, parsing page links, formatting
 * charges and building trip summaries. Each branch casts both the input and the target to the
 * types it expects, so a mismatched pair throws ClassCastException. Some branches ignore the input
 * and answer from the target alone.
 */
package app.driver.mapping;

import accountmodel.Account;
import accountmodel.AccountItem;

import accounts.AccountListPresenter;

import api.messages.CardBrand;
import api.messages.PaymentAccountStatus;

import app.card.SortOrder;
import app.card.StringChecks;
import app.core3.AccountIndex;
import app.core3.CaseDispatcher;
import app.dns.PublishingRegistrar;
import app.dns.model.RecordList;
import app.driver.DriverMainPresenter;
import app.driver.DriverSettingsPresenter;
import app.events.RemoteEventRelay;
import app.mapping3.MultiFunctionWrapper;
import app.messages.AccountUpdate;
import app.messages.ChargeInfo;
import app.messages.ChatUpdate;
import app.messages.Envelope;
import app.messages.QuoteRequest;
import app.messages.SettingsUpdate;
import app.messages.StatusUpdate;
import app.messages.Transaction;
import app.messages.TransactionCategory;
import app.messages.TransactionType;
import app.messages.TripUpdate;
import app.navigation.ListRouteSupplier;
import app.navigation.RouteConsumer;
import app.navigation.ScheduledJobs;
import app.navigation.SwitchMapper;
import app.navigation.TransitionFactory;
import app.payment.FormState;
import app.payment.Money;
import app.payment.PaymentMethodList;
import app.payment.PaymentUpdate;
import app.presenter.ScreenController;
import app.serverurl.ServerUrlRecordValid;
import app.serverurl.ServerUrlRecordWithHost;
import app.serverurl.ServerUrlRecordWithPort;
import app.trip.Contact;
import app.trip.SearchMode;

import cards.GeocodeRequest;

import channels.ChannelRegistry;

import chat.TimestampKey;

import commands.PageCommand;
import commands.PageCommandType;

import driver.ui.UiStateMapper;

import history.SwitchFunction;

import ledger.CategoryQuery;
import ledger.OrderingFactory;

import links.LinkConfig;
import links.LinkParser;

import pages.PageLink;

import pricing.ChargeFormatter;

import reactive.ItemFilter;
import reactive.ScheduledSource;

import relays.ArrangementDefaults;
import relays.ChatRelay;
import relays.StatusRelay;
import relays.TripRelay;

import requests.RequestMapper;

import resolved.ResolvedServerUrl;

import resolvers.ServerUrlResolver;

import selection.SelectionContext;

import sorting.Formatter;

import strings.LayoutHelper;

import summary.TripSummary;

import tasks.TaskQueue;

import transactions.TransactionItem;
import transactions.TransactionKind;

import wallet.WalletTransactionMapper;

import web.WebPageController;

import brivono.BrivoNoStrings;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ResultMapper implements Function {
    public final int variant;
    /**
     * Its type depends on the variant: a Money amount, a relay, a presenter, a map, a list, a Long
     * or another collaborator read in apply.
     */
    public final Object target;

    public ResultMapper(Object object, int variant) {
        this.variant = variant;
        this.target = object;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        int variant = this.variant;
        Object object2 = this.target;
        switch (variant) {
            // Reached by negative variants and by any variant above 22. Each payment method is
            // mapped together with the list and the target Money, kept only if ItemFilter(24)
            // accepts it, and the collected list is finally passed through UiStateMapper(13).
            default: {
                PaymentMethodList paymentMethods = (PaymentMethodList)object;
                ArrayList methods = paymentMethods.methods;
                // A null methods list is handled as an empty stream, so the result is whatever
                // UiStateMapper builds from an empty list.
                Stream stream = methods == null ? Stream.empty() : methods.stream();
                Money money = (Money)object2;
                return (List)stream.map(new SwitchFunction(5, paymentMethods, money)).filter(new ItemFilter(24))
                        .collect(Collectors.collectingAndThen(Collectors.toList(), new UiStateMapper(13)));
            }
            case 22: {
                TaskQueue taskQueue = (TaskQueue)object;
                ScheduledSource source = (ScheduledSource)object2;
                // getClass() serves as a null check on the target, throwing NullPointerException
                // before anything is built.
                source.getClass();
                // Emits the source itself once, on the source's own scheduler, then maps it
                // through a CaseDispatcher bound to the task queue. The queue is null-checked
                // first, so a missing queue fails now rather than at subscription.
                Observable observable = Observable.just(source).observeOn(source.scheduler);
                Objects.requireNonNull(taskQueue);
                return observable.map(new CaseDispatcher(taskQueue, 16));
            }
            case 21: {
                Collection collection = (Collection)object;
                AccountListPresenter presenter = (AccountListPresenter)object2;
                presenter.getClass();
                // Only the first element of the input is used; an empty collection throws
                // NoSuchElementException.
                AccountItem item = (AccountItem)collection.iterator().next();
                MultiFunctionWrapper accountStore = presenter.accountStore;
                String key = item.accountKey();
                Collection accounts = ((AccountIndex)accountStore.primary).findByKey(key);
                List preferredIds = presenter.preferredIds;
                // Whether a primary account among the preferred ones exists
                boolean hasPreferredPrimary = false;
                // Only accounts found under the item's own key are checked, and a null or empty
                // preference list leaves the flag false.
                if (preferredIds != null && !preferredIds.isEmpty()) {
                    Iterator iterator = accounts.iterator();
                    while (iterator.hasNext()) {
                        Account account = (Account)((AccountItem)iterator.next()).value;
                        if (account.isPrimary && preferredIds.contains(account.id)) {
                            hasPreferredPrimary = true;
                            break;
                        }
                    }
                }
                boolean empty = preferredIds.isEmpty();
                boolean hasPreferences = !empty;
                MultiFunctionWrapper accountStore2 = presenter.accountStore;
                String key2 = item.accountKey();
                // The key lookup is repeated here. preferredItem is the first account under that
                // key, in the index's iteration order, whose id is preferred.
                Collection accounts2 = ((AccountIndex)accountStore2.primary).findByKey(key2);
                AccountItem preferredItem = null;
                if (!preferredIds.isEmpty()) {
                    Iterator iterator = accounts2.iterator();
                    while (iterator.hasNext()) {
                        AccountItem candidate = (AccountItem)iterator.next();
                        if (preferredIds.contains(((Account)candidate.value).id)) {
                            preferredItem = candidate;
                            break;
                        }
                    }
                }
                // Example: the preferences hold A, and the key's accounts are B, which is primary,
                // and A, which is not primary and has status ACCEPTED_PENDING. Then
                // hasPreferredPrimary is false, preferredItem is A, notPreferred is false, pending
                // is true and empty is false.
                boolean notPreferred = hasPreferences && preferredItem == null;
                boolean pending = preferredItem != null && ((Account)preferredItem.value).status == PaymentAccountStatus.ACCEPTED_PENDING;
                String itemKey = item.accountKey();
                Account account = (Account)item.value;
                CardBrand brand = account.brand;
                // The masked number is the stored last digits with a "* " prefix.
                String lastDigits = LayoutHelper.concat("* ", account.lastDigits);
                String expiryMonth = account.expiryMonth;
                String expiryYear;
                String expiry;
                // Expiry is month, slash, year only when both parts have text. If either part is
                // missing, the request gets a null expiry.
                if (StringChecks.hasText(expiryMonth) && StringChecks.hasText(expiryYear = account.expiryYear)) {
                    expiry = LayoutHelper.concat(expiryMonth, "/", expiryYear);
                } else {
                    expiry = null;
                }
                boolean expired = account.status == PaymentAccountStatus.EXPIRED;
                // The nine values go to GeocodeRequest in a fixed positional order, and several
                // are booleans, so swapping two of them would still compile.
                return new GeocodeRequest(itemKey, brand, lastDigits, expiry, notPreferred, pending, empty, expired, hasPreferredPrimary);
            }
            case 20: {
                // Each relay variant (7, 13, 15, 16, 17 and 20) pushes the message into the
                // target's events subject and returns true. The result is true whether or not
                // anything received it.
                AccountUpdate update = (AccountUpdate)object;
                ((PublishingRegistrar)object2).events.onNext(update);
                return Boolean.TRUE;
            }
            case 19: {
                TransactionKind kind = (TransactionKind)object;
                FormState formState = (FormState)((SelectionContext)object2).state;
                return new CategoryQuery(formState, kind);
            }
            case 18: {
                Long value = (Long)object;
                ((OrderingFactory)object2).getClass();
                // The Long input is not read. The comparator orders by TimestampKey(3) and then by
                // Formatter(4), and reversed() inverts the whole chain, so both keys sort
                // descending.
                Comparator comparator = Comparator.comparingLong(new TimestampKey(3)).thenComparing(new Formatter(4)).reversed();
                return new SortOrder(comparator);
            }
            case 17: {
                ChatUpdate update = (ChatUpdate)object;
                ((ChatRelay)object2).events.onNext(update);
                return Boolean.TRUE;
            }
            case 16: {
                TripUpdate update = (TripUpdate)object;
                ((TripRelay)object2).events.onNext(update);
                return Boolean.TRUE;
            }
            case 15: {
                SettingsUpdate update = (SettingsUpdate)object;
                ((ArrangementDefaults)object2).events.onNext(update);
                return Boolean.TRUE;
            }
            case 14: {
                Envelope envelope = (Envelope)object;
                FormState formState = envelope.formState;
                String displayName = envelope.displayName;
                SearchMode searchMode = SearchMode.BY_PHONE_NUMBER;
                // The target picks the identifier: BY_PHONE_NUMBER takes the envelope's phone
                // number, and every other mode takes its account id.
                String value = (SearchMode)object2 == searchMode ? envelope.phoneNumber : envelope.accountId;
                return new Contact(formState, displayName, value);
            }
            case 13: {
                StatusUpdate update = (StatusUpdate)object;
                ((StatusRelay)object2).events.onNext(update);
                return Boolean.TRUE;
            }
            case 12: {
                FormState formState = (FormState)object;
                // The form state is only cast; the result is the target itself as a Long.
                return (Long)object2;
            }
            case 11: {
                Transaction transaction = (Transaction)object;
                ((ChannelRegistry)object2).getClass();
                FormState formState = transaction.formState;
                // Two amounts are built: one from the whole transaction and one from its amount
                // and currency alone.
                Money money = new Money(transaction);
                Money amount = new Money(transaction.amount, transaction.currency);
                TransactionCategory category = transaction.category;
                TransactionType credit = TransactionType.CREDIT;
                TransactionKind kind = TransactionKind.PAYMENT;
                TransactionKind topUp = TransactionKind.TOP_UP;
                // Derives the display kind from the category, or from the type when no category is set
                if (category == null) {
                    if (transaction.type == credit) {
                        kind = topUp;
                    }
                } else {
                    // These choices rest on enum ordinals, so reordering the TransactionCategory
                    // constants changes the result. Ordinal 1 gives TOP_UP, and 16 or 32 give
                    // FINE. Ordinal 39 gives TOP_UP only for CREDIT transactions. Any other
                    // ordinal, including 39 with another type, stays PAYMENT.
                    int ordinal = category.ordinal();
                    if (ordinal == 1) {
                        kind = topUp;
                    } else if (ordinal == 16 || ordinal == 32) {
                        kind = TransactionKind.FINE;
                    } else if (ordinal == 39 && transaction.type == credit) {
                        kind = topUp;
                    }
                }
                TransactionCategory category1 = transaction.category;
                TransactionType type = transaction.type;
                long timestamp = transaction.timestamp;
                String comment = transaction.comment;
                return new TransactionItem(formState, money, amount, kind, category1, type, timestamp, comment);
            }
            case 10: {
                Transaction transaction = (Transaction)object;
                WalletTransactionMapper mapper = (WalletTransactionMapper)object2;
                mapper.getClass();
                // A wrong category is reported through errorReporter but not thrown. The item is
                // still built and always gets kind AUTHORIZATION.
                if (transaction.category != TransactionCategory.ORDER_AUTHORIZATION_WALLET) {
                    String message = "Wrong category of authorization transaction. TransactionCategory = "
                            .concat(String.valueOf(transaction.category));
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
                    mapper.errorReporter.report(illegalArgumentException);
                }
                Money amount = new Money(transaction.amount, transaction.currency);
                FormState formState = transaction.formState;
                Money money = new Money(transaction);
                TransactionKind kind = TransactionKind.AUTHORIZATION;
                TransactionCategory category = transaction.category;
                TransactionType type = transaction.type;
                long timestamp = transaction.timestamp;
                String comment = transaction.comment;
                return new TransactionItem(formState, money, amount, kind, category, type, timestamp, comment);
            }
            case 9: {
                boolean booleanValue = (Boolean)object;
                DriverMainPresenter presenter = (DriverMainPresenter)object2;
                Completable completable;
                // On true, the background restriction request is shown, and the Completable
                // finishes when actionSubject emits its first item; it fails if the subject ends
                // first. On false, the presenter's scheduled job runs through the jobs controller
                // instead.
                if (booleanValue) {
                    presenter.showRequest(RequestMapper.SHOW_BACKGROUND_RESTRICTION_RESOLVE);
                    PublishSubject subject = presenter.actionSubject;
                    subject.getClass();
                    completable = subject.elementAtOrError(0).ignoreElement();
                } else {
                    ScheduledJobs jobs = presenter.scheduledJobsController;
                    jobs.getClass();
                    completable = jobs.execute(presenter, new TransitionFactory(jobs, 4), new RouteConsumer(jobs, 27));
                }
                return completable;
            }
            case 8: {
                List list = (List)object;
                DriverSettingsPresenter presenter = (DriverSettingsPresenter)object2;
                ScheduledJobs jobs = presenter.jobsController;
                jobs.getClass();
                ListRouteSupplier supplier = new ListRouteSupplier(jobs, list, 0);
                RouteConsumer consumer = new RouteConsumer(jobs, 14);
                // The list is handed to the executor inside a ListRouteSupplier, and each emitted
                // result is then converted by SwitchMapper(0).
                return jobs.executor.run(presenter, supplier, consumer).map(new SwitchMapper(0));
            }
            case 7: {
                PaymentUpdate update = (PaymentUpdate)object;
                ((RemoteEventRelay)object2).events.onNext(update);
                return Boolean.TRUE;
            }
            case 6: {
                ServerUrlRecordWithPort record = (ServerUrlRecordWithPort)object;
                // The record is only cast; the target list is returned unchanged.
                ArrayList arrayList = (ArrayList)object2;
                return arrayList;
            }
            case 5: {
                ServerUrlRecordWithPort record = (ServerUrlRecordWithPort)object;
                // The result comes from the resolver's host record, not from the input record,
                // which is only cast.
                RecordList sourceRecord = ((ServerUrlResolver)object2).hostRecord.sourceRecord;
                return new ResolvedServerUrl(sourceRecord);
            }
            case 4: {
                ServerUrlRecordWithHost record = (ServerUrlRecordWithHost)object;
                // As in variant 5, the source record is read from the target, not from the input.
                RecordList sourceRecord = ((ServerUrlRecordWithHost)object2).sourceRecord;
                return new ResolvedServerUrl(sourceRecord);
            }
            case 3: {
                ServerUrlRecordValid record = (ServerUrlRecordValid)object;
                // The record is the map key, so the lookup depends on its equals and hashCode. A
                // missing or null-valued entry yields an empty stream.
                List list = (List)((Map)object2).get(record);
                return list != null ? list.stream() : Stream.empty();
            }
            case 2: {
                return ChargeFormatter.format((ChargeInfo)object, ((ScreenController)object2).settings());
            }
            case 1: {
                String string = (String)object;
                WebPageController controller = (WebPageController)object2;
                controller.getClass();
                // Parses the string against the configured base URL. When a link results, a
                // LOAD_PAGE_BODY command goes to the page state's command stream and true is
                // returned; otherwise the result is false and nothing is emitted.
                PageLink link = LinkParser.parse(string, LinkConfig.getInstance().baseUrl);
                boolean handled;
                if (link != null) {
                    PageCommandType type = PageCommandType.LOAD_PAGE_BODY;
                    PageCommand command = new PageCommand(type, link);
                    controller.pageState.commands.onNext(command);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            // Variant 0 has no body and leaves the switch. It is the only case that reaches the
            // trip summary code below, since every other branch returns.
            case 0: 
        }
        QuoteRequest quoteRequest = (QuoteRequest)object;
        // Strings are fetched from the provider on every call and passed along with the quote's
        // start time, end time and distance.
        BrivoNoStrings strings = ((ScreenController)object2).stringsProvider.get();
        return TripSummary.create(quoteRequest.startTime, quoteRequest.endTime, quoteRequest.distance, strings);
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
