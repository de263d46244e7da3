package driverscreens;

/** A driver screen whose outcome is read when it closes. */
public class InputPresenter {
    public Object input;
}
