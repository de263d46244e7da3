package orders;

/** An order the driver holds; release lets it go. */
public interface Order {
    void release();
}
