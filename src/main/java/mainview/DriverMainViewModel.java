/*
 * Holds six Property slots for the main screen, each a mutable value with a visibility flag. The
 * fields are final, so the slots themselves stay fixed and only their contents change.
 */
package mainview;

/** What the main screen shows: each property's value and whether it is visible. */
public final class DriverMainViewModel {
    public final Property heatmapProperty = new Property();
    public final Property driversControlProperty = new Property();
    public final Property titleProperty = new Property();
    public final Property sosProperty = new Property();
    public final Property backToTripProperty = new Property();
    public final Property giftProperty = new Property();

    public static final class Property {
        public Object value;
        /**
         * A property starts visible, with a null value, until it is set.
         */
        public boolean visible = true;

        public void setValue(Object value) {
            this.value = value;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
