package prefs;

/** The stored settings a presenter reads. */
public interface Preferences {
}
