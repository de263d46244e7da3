package driverscreens;

/** A driver screen whose outcome is read when it closes. */
public class ChoicePresenter {
    public Object choice;
}
