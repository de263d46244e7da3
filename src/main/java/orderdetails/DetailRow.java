/*
 * Holds one stop row of the order details list: a title, an optional subtitle, a stop marker pair
 * and a sort value, each in a final field set once by the constructor.
 */
package orderdetails;

import app.card.KeyValuePair;

public final class DetailRow {

    public final String title;
    public final String subtitle;
    public final KeyValuePair stop;
    public final String value;

    public DetailRow(String title, String subtitle, KeyValuePair stop, String value) {
        this.title = title;
        this.subtitle = subtitle;
        this.stop = stop;
        this.value = value;
    }

    /** As its list shows it: "Pick-up: Main St 1". */
    @Override
    public String toString() {
        // A null subtitle yields the bare title, with no colon.
        return subtitle == null ? title : title + ": " + subtitle;
    }
}
