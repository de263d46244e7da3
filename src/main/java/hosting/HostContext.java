package hosting;

/** Where a screen's parts register for the messages the app receives (the app's event bus). */
public interface HostContext {
}
