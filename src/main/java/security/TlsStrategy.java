package security;

/** How a server URL's TLS is set up; no strategy is named in this fragment. */
public enum TlsStrategy {
}
