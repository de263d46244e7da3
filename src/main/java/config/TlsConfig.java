package config;

import android.app.Activity;

import flow.BaseFlow;
import flow.FlowApp;

/** The screen context of an Activity: the flows built in it close by finishing it. */
public class TlsConfig extends tls.TlsConfig implements security.TlsConfig {
    public final Activity activity;
    public final FlowApp flowApp;

    public TlsConfig(Activity activity, FlowApp flowApp) {
        this.activity = activity;
        this.flowApp = flowApp;
    }

    @Override
    public FlowApp app() {
        return flowApp;
    }

    @Override
    public void close(BaseFlow flow) {
        if (activity != null) {
            activity.finish();
        }
    }
}
