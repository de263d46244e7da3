/*
 * Checks that MatchingItemFinder returns the first price in its currency from a price list,
 * wrapped in an Optional. It returns an empty Optional when no price has that currency or when the
 * list is empty. With USD 100, EUR 90 and EUR 95 in that order, an EUR search picks the 90 by list
 * position. assertSame shows the result is the very Money instance from the list.
 */
package app.mapping3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.payment.Currency;
import app.payment.Money;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

import methods.PriceList;

import org.junit.Test;

public class MatchingItemFinderTest {

    @Test
    public void firstPriceInTheCurrencyOrNothing() {
        Money dollars = new Money(100L, Currency.USD);
        Money euros = new Money(90L, Currency.EUR);
        Money moreEuros = new Money(95L, Currency.EUR);
        PriceList prices = new PriceList(Arrays.asList(dollars, euros, moreEuros));
        assertSame(euros, ((Optional) new MatchingItemFinder(Currency.EUR, 1).apply(prices)).get());
        assertEquals(Optional.empty(), new MatchingItemFinder(Currency.GBP, 1).apply(prices));
        assertEquals(Optional.empty(), new MatchingItemFinder(Currency.EUR, 1).apply(new PriceList(Collections.emptyList())));
    }
}
