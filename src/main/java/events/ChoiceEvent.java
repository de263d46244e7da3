package events;

/** A choice made on the offer-wait screen. */
public final class ChoiceEvent {
    public final Object choice;

    public ChoiceEvent(Object choice) {
        this.choice = choice;
    }
}
