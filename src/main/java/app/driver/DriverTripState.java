package app.driver;

/** The state of the driver's trip screen: whether its panel is expanded over the map. */
public class DriverTripState {
    public boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
