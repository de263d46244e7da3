package screen;

/** Which screen a presenter is, by its number in the app's screen list (analytics, logs). */
public final class ScreenDescriptor {
    public final int id;

    public ScreenDescriptor(int id) {
        this.id = id;
    }
}
