package app.driver;

import tls.TlsConfig;

import transitions.Transition;

/**
 * The screen that asks the driver to start a session: whether it may be opened, and whether it is
 * shown as a dialog or full screen.
 */
public final class SessionCallback {
    public final TlsConfig tlsConfig;
    public final boolean enabled;
    public final boolean dialog;
    public final boolean fullScreen;
    public Transition backTransition;

    public SessionCallback(TlsConfig tlsConfig, boolean enabled, boolean dialog, boolean fullScreen) {
        this.tlsConfig = tlsConfig;
        this.enabled = enabled;
        this.dialog = dialog;
        this.fullScreen = fullScreen;
    }
}
