/*
 * Checks that tripsSummaryMessage places its seven arguments into a fixed template in order, and
 * that getLocalizedString returns whatever the passed translator produces for the message.
 */
package brivono;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BrivoNoMessagesTest {
    @Test
    public void yearReviewTextsFillTheirTemplates() {
        assertEquals("What a ride this year! Check out where the road took me in 2024!\n"
                + "Total: 120 trips (10 average per month), 300 hours, 4500 km\n"
                + "Most trips in July, fewest trips in February\nLink: https://localhost/ny",
                BrivoNoMessages.tripsSummaryMessage("120", "10", "300", "4500", "July", "February", "https://localhost/ny"));
        // The translator ignores its first argument and prefixes the message.
        assertEquals("ru:Hello", BrivoNoMessages.getLocalizedString((kind, message) -> "ru:" + message, "Hello"));
    }
}
