/*
 * Bundles many small Rx callbacks and a Google Play services Task continuation into one class,
 * whose fixed kind picks the branch run in each interface method. Kinds are spread over the
 * interfaces, so an instance does something meaningful only through the method that handles its
 * kind, and other kinds fall to that method's default. Kind 12 builds a pipeline that uses new
 * instances of kinds 13 and 14 internally.
 */
package app.driver;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceMaybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.Optional;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import collections.ListUtils;
import encoding.EventEncoder;
import events.MessagingEvent;
import messages.ListResponse;
import messages.Settings;
import app.messages.Order;
import app.messages.OrderStage;
import orders.OrderEntry;
import orders.OrderInfo;
import orders.OrderSummary;
import settings.SettingsSnapshot;
import status.OrderStatuses;
import transport.PayloadTransformer;
import tuple.ValuePair;
import tuple.ValueTriple;

/**
 * Shared implementation of several Rx and task callbacks; {@code kind} selects the behaviour.
 */
public final class ChannelMapper implements BiFunction, Predicate, Function, Function3,
                                            Continuation, PayloadTransformer {

    /**
     * Fixed at construction and the only state, so one instance can be reused across emissions.
     */
    public final int kind;

    public ChannelMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind: combines a Settings with two optional values, and an empty Optional becomes a
     * null field of the snapshot rather than an error.
     */
    @Override
    public Object apply(Object input01, Object input02, Object input03) {
        Settings configuration = (Settings) input01;
        Optional<Integer> channelSize = (Optional<Integer>) input02;
        Optional<Integer> audioBit = (Optional<Integer>) input03;

        Integer channelValue = channelSize.orElse(null);
        Integer bitrateValue = audioBit.orElse(null);

        return new SettingsSnapshot(configuration, channelValue, bitrateValue);
    }

    @Override
    public Object apply(Object object) {
        // Kinds not listed, including any unknown number, reach the default encoding branch and
        // must receive a MessagingEvent, or the cast throws.
        switch (kind) {
            case 4: {
                Completable result;
                // Unboxes the value, so a null emission throws; true completes at once, and false
                // fails the Completable with the fixed message.
                if ((Boolean) object) {
                    result = CompletableEmpty.INSTANCE;
                } else {
                    Exception error = new Exception("Channel not selected");
                    result = new CompletableError(error);
                }
                return result;
            }
            case 5:
                return (Optional) object;
            case 6:
                return Observable.fromIterable((Collection) object);
            case 12: {
                // Smallest detail time over all orders in the list
                Observable orders = Observable.fromIterable((List) object);
                // Each order is mapped to its timeline timestamp (kind 13), and the timestamps are
                // reduced with Math.min (kind 14). For timestamps 30, 10 and 20 the reduce gives
                // min(30,10)=10, then min(10,20)=10; an empty list yields an empty Maybe.
                ObservableMap times = new ObservableMap<>(orders, new ChannelMapper(13));
                return new ObservableReduceMaybe<>(times, new ChannelMapper(14));
            }
            case 13:
                return ((Order) object).timeline.timestamp;
            case 15: {
                ArrayList items = ((ListResponse) object).items;
                // A response without items is replaced by an empty list, so ListUtils.wrap never
                // receives null.
                return ListUtils.wrap(items == null ? new ArrayList<>() : items);
            }
            case 17:
                return ((Collection) object).size();
            case 18:
                return ((Set) object).size();
            case 21: {
                Collection collection = (Collection) object;
                Observable observable;
                // An empty collection is emitted once and the stream completes. A non-empty one is
                // emitted right away and then once a minute without ending, since the interval has
                // zero initial delay and a one-minute period.
                if (collection.isEmpty()) {
                    observable = Observable.just(collection);
                } else {
                    // Re-emit the collection every minute
                    TimeUnit unit = TimeUnit.MINUTES;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    ObservableInterval interval = new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 1L), unit,
                            scheduler);
                    observable = new ObservableMap<>(interval, new ConstantCollectionMapper(collection));
                }
                return observable;
            }
            // Kinds 22 to 24 need a non-null value, because Optional.of throws on null.
            case 22:
                return Optional.of((Settings) object);
            case 23:
                return Optional.of((OrderInfo) object);
            case 24:
                return Optional.of((String) object);
            default: {
                // Encode the event into its binary form
                MessagingEvent event = (MessagingEvent) object;
                EventEncoder jsonWriter = com.google.firebase.messaging.l_2.a;

                // If encoding throws IOException the error is dropped, and whatever bytes were
                // written before it are returned, possibly none.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try {
                    jsonWriter.encode(event, buffer);
                } catch (IOException ignored) {
                }

                return buffer.toByteArray();
            }
        }
    }

    @Override
    public boolean test(Object object) {
        // Kinds 2, 10 and 11 and any unlisted kind pass a Boolean through, while kind 3 negates
        // it; each one unboxes, so a null emission throws.
        switch (kind) {
            case 1:
                return ((OrderEntry) object).isActive();
            case 2:
                return (Boolean) object;
            case 3:
                return !(Boolean) object;
            // Accepts orders in either the ARRIVED or the TRANSFERRING stage; kind 8 accepts
            // TRANSFERRING alone.
            case 7: {
                Order order = (Order) object;
                return order.stage == OrderStage.ARRIVED || order.stage == OrderStage.TRANSFERRING;
            }
            case 8:
                return ((Order) object).stage == OrderStage.TRANSFERRING;
            case 9: {
                OrderStage status = ((Order) object).stage;
                return OrderStatuses.trackedStatuses.contains(status);
            }
            case 10:
                return (Boolean) object;
            case 11:
                return (Boolean) object;
            default:
                return (Boolean) object;
        }
    }

    @Override
    public Object then(Task p04) {
        // The completed task is never read; kind 27 yields 403 and every other kind yields -1.
        switch (kind) {
            case 27:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Kinds not listed return the first argument cast to OrderSummary and ignore the second.
        switch (kind) {
            case 0:
                return new ValuePair((Collection) object, (Collection) object2);
            case 14:
                // Reducer for kind 12's pipeline: keeps the smaller of two boxed longs, so min(30,
                // 10) gives 10.
                return Math.min(((Long) object).longValue(), ((Long) object2).longValue());
            case 16: {
                ValuePair pair = (ValuePair) object;
                OrderSummary summary = (OrderSummary) object2;
                // The pair must hold Integers, as kind 19 produces, or these casts throw.
                Integer first = (Integer) pair.first;
                Integer second = (Integer) pair.second;
                return new ValueTriple(first, second, summary);
            }
            case 19:
                return new ValuePair((Integer) object, (Integer) object2);
            default: {
                OrderSummary summary = (OrderSummary) object;
                return summary;
            }
        }
    }
}
