/*
 * A java.util.function.Predicate whose variant selects the test. Variants 0 to 3 match map entries
 * whose value's info id equals the key. Variant 4 strips the key from an entry's inner map, and
 * any other variant tests a TripEntry's owner.
 */
package app.chat.store;

import app.payment.FormState;

import app.trip.TripEntry;

import conversation.ChatInfo;

import java.util.Objects;

import java.util.Map;
import java.util.function.Predicate;

import listing.ListingEntry;

import preview.PreviewEntry;

import summary.SummaryEntry;

import thread.ThreadEntry;

public final class EntryMatcher implements Predicate {
    public final int variant;
    public final FormState key;

    public EntryMatcher(FormState key, int variant) {
        this.variant = variant;
        this.key = key;
    }

    /**
     * and, or and negate all use the Predicate defaults for every variant.
     */
    public final Predicate and(Predicate predicate) {
        int variant = this.variant;
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        switch (variant) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        int variant = this.variant;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object o) {
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 differ only in the entry class cast to; a value of another class
                // throws ClassCastException.
                return ((ChatInfo) ((ListingEntry) ((Map.Entry) o).getValue()).info).id.equals(key);
            case 1:
                return ((ChatInfo) ((PreviewEntry) ((Map.Entry) o).getValue()).info).id.equals(key);
            case 2:
                return ((ChatInfo) ((ThreadEntry) ((Map.Entry) o).getValue()).info).id.equals(key);
            case 3:
                return ((ChatInfo) ((SummaryEntry) ((Map.Entry) o).getValue()).info).id.equals(key);
            case 4:
                {
                    // Changes the inner map while testing: the key is removed and true comes back
                    // once nothing remains, e.g. {key→a} gives true, while {key→a, other→b} keeps
                    // other and gives false.
                    Map value = (Map) ((Map.Entry) o).getValue();
                    value.remove(key);
                    return value.isEmpty();
                }
            default:
                {
                    // True when the owner differs from the key; Objects.equals counts a null owner
                    // with a null key as equal, giving false.
                    FormState owner = ((TripEntry) o).owner;
                    return !Objects.equals(key, owner);
                }
        }
    }
}
