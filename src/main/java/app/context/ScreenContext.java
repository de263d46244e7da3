package app.context;

/**
 * The context the driver screens are routed in, as the session holds it.
 */
public class ScreenContext {
    /** The labels of the screen by index (the search by phone's: 1 phone number, 2 vehicle number). */
    public String[] labelTexts = {};

    public Labels labels() {
        return index -> index < labelTexts.length ? labelTexts[index] : "";
    }

    public interface Labels {
        String label(int index);
    }
}
