package security;

import flow.BaseFlow;
import flow.FlowApp;

/**
 * What runs a flow: gives it the app and closes it when it finishes.
 */
public interface TlsConfig {
    FlowApp app();

    void close(BaseFlow flow);
}
