package app.context;

/**
 * The context the driver screens are routed in, as the session holds it.
 */
public class ScreenContext {
    /** The names of the search keys: 1 phone number, 2 vehicle number. */
    public String[] labelTexts = {"", "phone number", "vehicle number"};

    public Labels labels() {
        return index -> labelTexts[index];
    }

    public interface Labels {
        String label(int index);
    }
}
