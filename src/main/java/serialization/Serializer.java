package serialization;

/** Store serializer selected by variant; StoreKeys only creates them. */
public final class Serializer {
    public final int variant;

    public Serializer(int variant) {
        this.variant = variant;
    }
}
