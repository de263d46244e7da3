package pix;

/** One entry of the Pix screen: its value. */
public final class PixEntry {
    public final Object value;

    public PixEntry(Object value) {
        this.value = value;
    }
}
