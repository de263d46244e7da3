package orders;

/** An order of a list, active or done. */
public interface OrderEntry {
    boolean isActive();
}
