package app.screen;

import android.app.Activity;

import app.component.AppComponent;
import app.context.AppContext;

import com.lanviren.taxi.driver.DriverApplication;

/**
 * What a ScreenController's screen runs in: the Activity that shows it (also its navigator), the
 * app's graph, and the texts and formats of the screens.
 */
public class ScreenContext extends app.context.ScreenContext {
    public final Activity activity;
    public final AppComponent component;
    public final AppContext appContext;

    public ScreenContext(Activity activity) {
        this.activity = activity;
        this.component = ((DriverApplication) activity.getApplication()).component;
        this.appContext = new AppContext(activity);
    }
}
