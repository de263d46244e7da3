package details;

import format.DateFormats;
import format.Formatter;
import payloads.Payload;

/** A detail line as shown: title, formatted time and text. */
public final class DetailRow {
    public final String title;
    public final String time;
    public final String text;

    public DetailRow(Payload payload, DateFormats formats, Formatter formatter) {
        this.title = payload.title;
        this.time = payload.time != null ? formats.dateTimeFormat.format(payload.time) : null;
        this.text = formatter.apply(payload.text);
    }
}
