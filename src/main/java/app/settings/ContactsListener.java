package app.settings;

/** Hears the mode the image picker is asked for in. */
public interface ContactsListener {
    void onModeSelected(ContactMode mode);
}
