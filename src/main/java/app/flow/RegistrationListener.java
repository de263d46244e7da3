package app.flow;

/** Receives the registration screens' view events and results. */
public interface RegistrationListener {
    void onViewEvent(ViewEvent event);

    void onViewResult(ViewResult result);
}
