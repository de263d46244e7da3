package driver;

import java.util.ArrayList;
import java.util.List;

import scopes.ScreenScope;

/**
 * The driver screen's scope: the texts shown on it, in order.
 */
public class DriverScreen implements ScreenScope {
    public final List textSink = new ArrayList<>();
}
