package tls;

/** The screen context a request or presenter is built for. */
public class TlsConfig extends app.core.TlsConfig {
    public TlsConfig() {
        super(null);
    }

}
