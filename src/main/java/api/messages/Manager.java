package api.messages;

/** Runs a request for a screen; a failure goes to failureListener with its message. */
public final class Manager {
    public FailureListener failureListener;

    public interface FailureListener {
        void onFailure(String message);
    }
}
