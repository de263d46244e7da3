package toggle;

/** Told when a switch changes. */
public interface ToggleHandler {
    void onToggle(boolean enabled);
}
