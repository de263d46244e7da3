package handlers;

/** A list's row tap, told to the screen by its kind (14 the details rows, 15 the stop rows). */
public final class IntAction {
    public final int kind;

    public IntAction(int kind) {
        this.kind = kind;
    }
}
