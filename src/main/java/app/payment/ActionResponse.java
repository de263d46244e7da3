package app.payment;

/** A reply that may carry an action for the app to take; action is null when there is none. */
public class ActionResponse {
    public ActionEvent action;
}
