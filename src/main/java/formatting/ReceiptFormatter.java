package formatting;

import domain.Receipt;

import localization.LocalizedStrings;

/** Formats a receipt with the app's texts and number format. */
public class ReceiptFormatter {
    public final Receipt receipt;
    public final LocalizedStrings strings;
    public final NumberFormatter formatter;

    public ReceiptFormatter(Receipt receipt, LocalizedStrings strings, NumberFormatter formatter) {
        this.receipt = receipt;
        this.strings = strings;
        this.formatter = formatter;
    }
}
