/*
 * One Function class whose apply picks a mapping by the integer kind fixed at construction, using
 * arg1 and arg_1 as that mapping's extra inputs. Kinds 0 and 3 build list rows (TransactionRow,
 * DetailRow). Kind 1 opens a new sorted bucket for a day and registers it in an outer bucket. Kind
 * 2 builds a ResultRow, kind 4 adjusts a quote price, and any other kind turns a surcharge into a
 * TripFee. Each case casts its input and arguments to the types it expects, so callers must pair
 * kind with matching objects.
 */
package history;

import app.card.CommonUtils;
import app.card.KeyValuePair;
import app.card.SortedBucket;

import tuple.ResultBundle;

import details.DetailRow;

import extractors.LongKey;

import format.CountFormatter;
import format.DateFormats;
import format.Formatter;

import functions.CounterFn;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import labels.Labels;

import model.Component;
import app.payment.Money;
import model.Rule;
import model.Surcharge;

import app.trip.OrderTrip;
import app.trip.RequestKind;
import app.trip.Trip;

import payloads.Payload;

import pricing.PriceAdjuster;

import estimate.QuoteResult;

import results.HistoryBuilder;
import results.ResultRow;
import results.RouteDay;

import selection.SelectedTrip;

import app.messages.QuoteRequest;
import app.messages.TripFee;

/** Mapping function whose behaviour is selected by {@code kind}. */
public final class SwitchFunction implements Function {

    /**
     * Values other than 0 to 4 fall through to the surcharge case.
     */
    public final int kind;
    public final Object arg1;
    /**
     * Holds the constructor's third argument; like arg1, its role depends on kind.
     */
    public final Object arg_1;

    public SwitchFunction(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg_1 = arg2;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                OrderTrip l_ = (OrderTrip) o;
                Labels labels = (Labels) arg1;
                Formatter formatter = (Formatter) arg_1;
                return new TransactionRow(l_, labels, formatter);
            }
            case 1: {
                Long centered = (Long) o;
                // Items in the new bucket are ordered by the long key LongKey(2) extracts.
                Comparator comparator = Comparator.comparingLong(new LongKey(2));
                SortedBucket bucket = new SortedBucket(comparator);
                RouteDay routeDay = new RouteDay(
                        ((Trip) arg_1).getKind(),
                        centered);
                ((SortedBucket) arg1).add(new KeyValuePair(routeDay, (ArrayList) bucket.items));
                return bucket;
            }
            case 2: {
                ResultBundle trip = (ResultBundle) o;
                HistoryBuilder builder = (HistoryBuilder) arg1;
                RequestKind kind = (RequestKind) trip.first;
                int count = (Integer) trip.second;
                // Selection is an identity comparison of the row's request kind with the selected
                // kind.
                boolean isSelected = ((SelectedTrip) arg_1).selectedKind == trip.first;
                Labels labels = builder.labels();
                CountFormatter counts = builder.resources.countFormatter();
                return new ResultRow(kind, count, isSelected, labels, counts);
            }
            case 3: {
                Payload payload = (Payload) o;
                DateFormats formats = (DateFormats) arg1;
                Formatter formatter = (Formatter) arg_1;
                return new DetailRow(payload, formats, formatter);
            }
            case 4: {
                QuoteResult r = (QuoteResult) o;
                Money money = r.price;
                Money adjusted = null;
                if (money != null) {
                    List components = (List) arg_1;
                    QuoteRequest request = (QuoteRequest) arg1;
                    // With no components, the price is adjusted once with a null component.
                    if (CommonUtils.isEmpty(components)) {
                        adjusted = PriceAdjuster.adjust(request, money, null);
                    } else {
                        // Adjust the price for every component and take the first after sorting
                        ArrayList candidates = new ArrayList<>();
                        for (Component component : (List<Component>) components) {
                            Money candidate = PriceAdjuster.adjust(request, money, component);
                            if (candidate != null) {
                                candidates.add(candidate);
                            }
                        }
                        // If every adjustment returned null, the list stays empty and the adjusted
                        // price stays null.
                        Collections.sort(candidates, new CounterFn(23));
                        if (candidates.size() > 0) {
                            adjusted = (Money) candidates.get(0);
                        }
                    }
                }
                // Only the price is replaced; the other fields are passed through, and a null
                // input price gives a null price.
                return new QuoteResult(adjusted, r.breakdown, r.valid, r.items, r.surge);
            }
            default: {
                Surcharge surcharge = (Surcharge) o;
                long base = surcharge.amount;
                double percent = surcharge.percent;
                // The percent is clamped to 0..100 and scaled to a fraction: 150 becomes 1.0, -5
                // becomes 0.0 and 12.5 becomes 0.125. A NaN percent stays NaN.
                double fraction = Math.max(0.0, Math.min(100.0, percent)) / 100.0;
                Money money = (Money) arg_1;
                // Since the clamp keeps fraction at zero or above, this check only skips a NaN
                // percent. For example, amount 1000 at 12.5 percent adds round(125.0) = 125 to the
                // base.
                if (fraction >= 0.0) {
                    base += Math.round(money.amount.longValue() * fraction);
                }
                // A negative total gives null instead of a fee. Otherwise the fee takes the rule's
                // kind and details and the money's currency.
                if (base >= 0L) {
                    Rule rule = (Rule) arg1;
                    TripFee fee = new TripFee();
                    fee.type = rule.kind;
                    fee.amount = new Money(base, money.currency);
                    fee.value = surcharge;
                    fee.name = rule.details;
                    return fee;
                }
                return null;
            }
        }
    }

    @Override
    public Function andThen(Function after) {
        // Both this and compose simply delegate to the default Function implementations.
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
