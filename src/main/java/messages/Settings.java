package messages;

/** The audio settings of the notification channels. */
public class Settings {
}
