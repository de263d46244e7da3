package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TimeZone;
import java.util.function.Function;

/** Small helpers of the list screens. */
public final class Helpers {
    private Helpers() {
    }

    /** The default time zone's offset from UTC now, in milliseconds. */
    public static long timeOffsetMillis() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    public static ArrayList mapToList(Collection items, Function mapper) {
        ArrayList out = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                out.add(mapper.apply(item));
            }
        }
        return out;
    }
}
