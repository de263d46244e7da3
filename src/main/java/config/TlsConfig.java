package config;

import android.app.Activity;

import app.component.AppComponent;

import flow.BaseFlow;
import flow.FlowApp;

/**
 * The screen context the screens are built in (a kind of tls.TlsConfig): the app's graph, or an
 * Activity whose flows close by finishing it.
 */
public class TlsConfig extends tls.TlsConfig implements security.TlsConfig {
    public final Activity activity;
    public final FlowApp flowApp;

    public TlsConfig(AppComponent component) {
        super(component);
        this.activity = null;
        this.flowApp = null;
    }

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
