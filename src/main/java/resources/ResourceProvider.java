/*
 * Gives list rows one shared date-format and count-format instance per provider, while each
 * strings() or units() call returns a fresh helper.
 */
package resources;

import format.CountFormatter;
import format.DateFormats;

/** Formats and texts of the list rows. */
public class ResourceProvider {
    private final DateFormats dateFormats = new DateFormats();
    private final CountFormatter countFormatter = new CountFormatter();

    public DateFormats dateFormats() {
        return dateFormats;
    }

    public CountFormatter countFormatter() {
        return countFormatter;
    }

    public Texts strings() {
        return new Texts();
    }

    public Units units() {
        return new Units();
    }

    public static final class Texts {
        /** Two parts with a space between them. */
        public String combine(String first, String second) {
            // String concatenation shows null parts as "null", e.g. combine("a", null) gives "a
            // null".
            return first + " " + second;
        }
    }

    public static final class Units {
        public String formatUnit(int count) {
            // Only a count of exactly 1 is singular: 0 and 2 both give "trips".
            return count == 1 ? "trip" : "trips";
        }
    }
}
