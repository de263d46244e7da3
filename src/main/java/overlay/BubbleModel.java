/*
 * Bundles one offer's display data for the bubble in fields set once by the constructor.
 * BubbleOverlay reads the timer for its countdown, and time, distance, fare and priceMark for its
 * details line.
 */
package overlay;

import timer.BubbleTimer;

/** What the bubble shows for an offer. */
public final class BubbleModel {
    /**
     * BubbleOverlay.tick reads remainingMillis and step from this; when it is null, no countdown
     * is shown and no tick is scheduled.
     */
    public final BubbleTimer timer;
    /**
     * Put before the fare with a space in the details line, and skipped when the fare is null;
     * e.g. a mark of "~" and a fare of 12 give "~ 12".
     */
    public final Object priceMark;
    public final Object fare;
    public final Object time;
    public final Object duration;
    public final Object surge;
    public final Object distance;
    public final Object client;
    public final Object label;
    public final Object passengerName;
    public final Object image;
    public final Object clientName;
    public final Object deviceNumber;
    public final boolean notes;
    public final boolean preBooking;
    public final Object notice;
    public final Object badge;

    public BubbleModel(BubbleTimer timer, Object priceMark, Object fare, Object time, Object duration, Object surge,
            Object distance, Object client, Object label, Object passengerName, Object image, Object clientName,
            Object deviceNumber, boolean notes, boolean preBooking, Object notice, Object badge) {
        this.timer = timer;
        this.priceMark = priceMark;
        this.fare = fare;
        this.time = time;
        this.duration = duration;
        this.surge = surge;
        this.distance = distance;
        this.client = client;
        this.label = label;
        this.passengerName = passengerName;
        this.image = image;
        this.clientName = clientName;
        this.deviceNumber = deviceNumber;
        this.notes = notes;
        this.preBooking = preBooking;
        this.notice = notice;
        this.badge = badge;
    }
}
