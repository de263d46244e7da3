package common;

import java.util.List;

/** A list section: its header and its items. */
public class Section {
    public final Object header;
    public final List items;

    public Section(Object header, List items) {
        this.header = header;
        this.items = items;
    }
}
