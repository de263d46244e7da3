package events;

/** A view a presenter's binder is built on (an Activity). */
public interface ViewHost {
}
