package account;

/** Can be put back to its start state. */
public interface Resettable {
    void reset();
}
