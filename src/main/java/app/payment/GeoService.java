package app.payment;

/** Geo services by code; no constant is named in this fragment, so every code reads as null. */
public enum GeoService {
;

    public final int value;

    GeoService(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static GeoService fromValue(int value) {
        for (GeoService item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
