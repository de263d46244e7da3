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

    /** The flow's app; in the app's graph, the signed-in driver (by name) and the graph. */
    @Override
    public FlowApp app() {
        if (flowApp != null || component == null) {
            return flowApp;
        }
        return new FlowApp(new device.DeviceModel(component.getDriverComponent().snapshot.profile.name), new flow.FlowGraph(component));
    }

    /**
     * Closes the flow: its Activity (in the app's graph, the page it runs in) finishes and its
     * opener gets the closed flow as the result.
     */
    @Override
    public void close(BaseFlow flow) {
        Object page = activity != null ? activity : flow.view;
        if (page instanceof Activity) {
            ((Activity) page).finish();
        }
        app.navigation.ScreenStack.finish(flow, flow);
    }
}
