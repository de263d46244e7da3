package app.driver;

import app.store.RegistrationModel;

import network.Request;
import tls.TlsConfig;

/** The registration request that identifies the driver, with its three flags. */
public class RegistrationOperation$Identify extends Request {
    public final TlsConfig tlsConfig;
    public final boolean first;
    public final boolean enabled;
    public final boolean last;
    /** What the registration knows (the sign-in answer's documents), set by the router that shows it. */
    public RegistrationModel model;

    public RegistrationOperation$Identify(TlsConfig tlsConfig, boolean first, boolean enabled, boolean last) {
        this.tlsConfig = tlsConfig;
        this.first = first;
        this.enabled = enabled;
        this.last = last;
    }
}
