package geocode;

/** Kinds of value a ValueResolver resolves; STRING_KEY asks for a localized string. */
public final class GeocodeRequest {
    public static final String STRING_KEY = "string";

    private GeocodeRequest() {
    }
}
