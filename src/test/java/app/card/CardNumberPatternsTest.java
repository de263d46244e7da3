/*
 * Checks CardNumberPatterns.patternsByType by running a number through every pattern and
 * collecting each card type whose pattern matches.
 */
package app.card;

import static org.junit.Assert.assertEquals;

import app.payment.CardType;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.junit.Test;

public class CardNumberPatternsTest {
    private static Set<CardType> typesOf(String number) {
        Set<CardType> types = EnumSet.noneOf(CardType.class);
        for (Object entry : CardNumberPatterns.patternsByType.entrySet()) {
            Map.Entry<?, ?> pair = (Map.Entry<?, ?>) entry;
            // matches() requires the whole number to fit the pattern, which is why the wrong
            // length below finds nothing.
            if (((Pattern) pair.getValue()).matcher(number).matches()) {
                types.add((CardType) pair.getKey());
            }
        }
        return types;
    }

    @Test
    public void cardNumbersAreRecognisedByTheirPrefixAndLength() {
        assertEquals(EnumSet.of(CardType.VISA), typesOf("4111111111111111"));
        assertEquals(EnumSet.of(CardType.MASTER_CARD), typesOf("2221000000000009"));
        assertEquals(EnumSet.of(CardType.AMERICAN_EXPRESS), typesOf("378282246310005"));
        // Overlapping prefixes give more than one type; a wrong length gives none.
        assertEquals(EnumSet.of(CardType.MAESTRO, CardType.LASER), typesOf("6304000000000000"));
        // Seventeen digits: the Visa prefix is not enough on its own, so no type matches.
        assertEquals(EnumSet.noneOf(CardType.class), typesOf("41111111111111111"));
    }
}
