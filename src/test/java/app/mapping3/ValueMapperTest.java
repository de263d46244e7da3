/*
 * ValueMapper is one class whose integer constructor argument selects the function or predicate it
 * performs, and these tests pin several modes. Modes 6 and 7 together filter card entries, and 8
 * maps an entry to its card id. Mode 5 turns a group of payment methods into a key-value pair of
 * the group key and a map from payment group to items. Mode 10 combines result codes. Modes 11, 12
 * and 3 produce Optionals, and 25 is a predicate on a Boolean.
 */
package app.mapping3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.PaymentGroup;
import api.messages.PaymentAccountStatus;
import api.messages.PaymentMethodType;
import api.messages.ResultCode;

import app.card.KeyValuePair;

import cards.Card;
import cards.CardEntry;

import containers.ValueContainer;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.Test;

import selection.SelectionCommand;

public class ValueMapperTest {

    /**
     * Wraps a Card, with only id, status and blocked set, in the entry type the filters take.
     */
    private static CardEntry card(Object id, PaymentAccountStatus status, boolean blocked) {
        Card card = new Card();
        card.id = id;
        card.status = status;
        card.blocked = blocked;
        return new CardEntry(card);
    }

    @Test
    public void cardListDropsExpiredAndBlockedCards() {
        // Traced: "a" passes both filters, "b" is expired, "c" is blocked, and "d" is only
        // NOT_VALIDATED. That leaves ["a", "d"].
        Object ids = Observable.just(
                        card("a", PaymentAccountStatus.ACCEPTED, false),
                        card("b", PaymentAccountStatus.EXPIRED, false),
                        card("c", PaymentAccountStatus.ACCEPTED, true),
                        card("d", PaymentAccountStatus.NOT_VALIDATED, false))
                .filter(new ValueMapper(6)).filter(new ValueMapper(7)).map(new ValueMapper(8))
                .toList().blockingGet();
        assertEquals(Arrays.asList("a", "d"), ids);
    }

    @Test
    public void methodsAreGroupedByTypeThenByGroup() throws Throwable {
        PaymentGroup main = new PaymentGroup() { };
        PaymentGroup other = new PaymentGroup() { };
        ValueContainer first = item(main), second = item(other), third = item(main);
        KeyValuePair pair = (KeyValuePair) Observable.just(first, second, third)
                .groupBy(item -> PaymentMethodType.BY_CARD)
                .flatMapSingle(new ValueMapper(5)).blockingFirst();
        assertSame(PaymentMethodType.BY_CARD, pair.key);
        Map groups = (Map) pair.value;
        // Within a payment group, items keep their arrival order: first, then third.
        assertEquals(Arrays.asList(first, third), groups.get(main));
        assertEquals(Collections.singletonList(second), groups.get(other));
    }

    private static ValueContainer item(Object group) {
        ValueContainer item = new ValueContainer();
        item.value = group;
        return item;
    }

    @Test
    public void deleteResultsCombineToTheFirstThatIsNotOk() throws Throwable {
        ValueMapper combine = new ValueMapper(10);
        // An empty list combines to OK. Otherwise the first code that is not OK wins in list
        // order, which gives CARD_HAS_ACTIVE_PAYMENTS in the second case and ERROR in the third.
        assertEquals(ResultCode.OK, combine.apply(Collections.emptyList()));
        assertEquals(ResultCode.CARD_HAS_ACTIVE_PAYMENTS,
                combine.apply(Arrays.asList(ResultCode.OK, ResultCode.CARD_HAS_ACTIVE_PAYMENTS, ResultCode.ERROR)));
        assertEquals(ResultCode.ERROR, combine.apply(Arrays.asList(ResultCode.ERROR, ResultCode.CARD_HAS_ACTIVE_PAYMENTS)));
    }

    @Test
    public void cardDetailsAndFirstMethodBecomeOptionals() throws Throwable {
        Card card = new Card();
        card.primaryDetail = "1234";
        assertEquals(Optional.of("1234"), new ValueMapper(11).apply(new SelectionCommand(card)));
        // This card has only primaryDetail set, so mode 12 yields an empty Optional. Mode 3 on an
        // empty list also yields empty.
        assertEquals(Optional.empty(), new ValueMapper(12).apply(new SelectionCommand(card)));
        assertEquals(Optional.empty(), new ValueMapper(3).apply(Collections.emptyList()));
        assertTrue(new ValueMapper(25).test(true));
        assertFalse(new ValueMapper(25).test(false));
    }
}
