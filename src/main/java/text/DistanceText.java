package text;

import localization.Localizer;

/** The distances of an offer: to the pickup and of the ride (metres), as "a → b". */
public final class DistanceText {
    private DistanceText() {
    }

    public static String describe(Double from, Double to, int mode, Localizer localizer) {
        String first = from == null ? null : localizer.distance(from);
        String second = to == null ? null : localizer.distance(to);
        if (first == null) {
            return second;
        }
        return second == null ? first : first + " → " + second;
    }
}
