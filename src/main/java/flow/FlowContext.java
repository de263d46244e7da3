package flow;

import android.content.Context;

import app.icons.IconResolver;
import app.mvp.PresenterArgs;
import app.presentation.base.ScreenContext;

/**
 * What a screen flow is built in: the Android context, the app's services and icons.
 */
public class FlowContext extends app.mvi.PresenterContext implements PresenterArgs {
    private final ScreenContext screenContext;

    public FlowContext(Context context) {
        super(context);
        this.screenContext = new ScreenContext(context);
    }

    @Override
    public ScreenContext context() {
        return screenContext;
    }

    @Override
    public IconResolver icons() {
        return new IconResolver();
    }
}
