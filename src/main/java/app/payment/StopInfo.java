package app.payment;

/** A stop of an order's route: where it is and what it says of itself (title, area). */
public final class StopInfo {
    public final ProfileRecord location;
    public final ActionEvent details;

    public StopInfo(ProfileRecord location, ActionEvent details) {
        this.location = location;
        this.details = details;
    }
}
