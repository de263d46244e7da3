package app.details;

/** The mapper a coordinator formats its screen with, chosen by kind. */
public class OrderDetailsHelper {
    public final int kind;

    public OrderDetailsHelper(int kind) {
        this.kind = kind;
    }
}
