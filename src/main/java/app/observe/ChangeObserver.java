package app.observe;

/** Told when what it watches changed. */
public interface ChangeObserver {
    void onChanged();
}
