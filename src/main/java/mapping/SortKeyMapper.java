package mapping;

import common.MappedKey;

import java.util.Locale;

import model.StopLocation;

/** A stop's sort key: its coordinates; none for a stop without a location. */
public final class SortKeyMapper {
    public MappedKey map(StopLocation location) {
        if (location == null) {
            return null;
        }
        return new MappedKey(String.format(Locale.US, "%.5f,%.5f", location.latitude, location.longitude));
    }
}
