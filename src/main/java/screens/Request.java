package screens;

import java.util.HashMap;
import java.util.Map;

import config.TlsConfig;

import transitions.Transition;

/**
 * A screen to open: the context it is built in, its arguments, how it comes in and how its
 * result is mapped.
 */
public class Request {
    public final TlsConfig screenContext;
    public final Navigator navigator;
    public final Map<Enum, Object> arguments = new HashMap<>();
    public Transition transition;
    public Object resultMapper;
    private final Options options = new Options();

    public Request(TlsConfig screenContext) {
        this.screenContext = screenContext;
        this.navigator = new Navigator(screenContext == null ? null : screenContext.activity);
    }

    public void putArgument(Enum key, Object value) {
        arguments.put(key, value);
    }

    public Options options() {
        return options;
    }

    /** What opens the screen: the Activity of its context. */
    public static final class Navigator {
        public final android.app.Activity activity;

        public Navigator(android.app.Activity activity) {
            this.activity = activity;
        }
    }

    /** Display options of the screen. */
    public static final class Options {
        public format.Formatter textFormatter = new format.Formatter(0);
    }
}
