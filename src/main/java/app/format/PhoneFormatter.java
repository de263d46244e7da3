/*
 * Builds the failed number check's text: the provider's phone error alone, or followed by a space
 * and the number when one is given.
 */
package app.format;

import app.payment.PhoneNumber;
import app.payment.PhoneType;
import app.strings.StringProvider;

/** The text of a failed number check. */
public final class PhoneFormatter {
    private PhoneFormatter() {
    }

    public static String format(StringProvider strings, PhoneType type, PhoneNumber number) {
        return number == null ? strings.phoneError() : strings.phoneError() + " " + number.number;
    }
}
