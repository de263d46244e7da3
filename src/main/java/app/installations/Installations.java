package app.installations;

/** The app installation registry. */
public class Installations {
}
