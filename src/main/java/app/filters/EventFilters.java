/*
 * Predicates over tapped saved-cards rows (CardItem) that route each tap by whether the row holds
 * a card.
 */
package app.filters;

import app.cards.mapping.CardItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Splits saved-cards list taps: 22 passes rows holding a card, 23 the add-card row.
 */
public final class EventFilters implements Predicate<Object> {
    public final int kind;

    public EventFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 22:
                return ((CardItem) value).card != null;
            case 23:
                return ((CardItem) value).card == null;
            default:
                // Any kind other than 22 or 23 throws on the first test, so no row passes through
                // silently.
                throw new IllegalStateException("EventFilters kind " + kind);
        }
    }
}
