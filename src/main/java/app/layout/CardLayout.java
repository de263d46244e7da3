package app.layout;

/** A card screen: close button, title, message and two buttons, each bound to what it shows. */
public class CardLayout {
    public final Slot closeButton = new Slot();
    public final Slot title = new Slot();
    public final Slot message = new Slot();
    public final Slot actionButton = new Slot();
    public final Slot secondaryButton = new Slot();

    /** One part of the card and the value bound to it. */
    public static class Slot {
        public Object value;

        public void bind(Object value) {
            this.value = value;
        }
    }
}
