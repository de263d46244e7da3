package graphics;

/** An icon by its key and drawable resource id (0 when the key has none). */
public class Icon {
    public final String key;
    public final int resId;

    public Icon(String key, int resId) {
        this.key = key;
        this.resId = resId;
    }
}
