package app.host;

import app.config.TlsConfig;

/**
 * What builds screens: the screen data (the driver session) the screens it builds run with.
 */
public class ScreenHost {
    public TlsConfig context;
}
