package tls;

/** The screen context a request or presenter is built for. */
public class TlsConfig {
}
