package flow;

import android.content.Context;

import app.icons.IconResolver;
import app.mvp.PresenterArgs;
import app.presentation.base.ScreenContext;

import core.ServiceLocator;

import imagery.IconProvider;

/**
 * What a screen flow is built in: the Android context, the app's services and icons.
 */
public class FlowContext implements PresenterArgs {
    public final Context context;
    public final ServiceLocator services;
    public final IconProvider icons;
    private final ScreenContext screenContext;

    public FlowContext(Context context) {
        this.context = context;
        this.services = new ServiceLocator(context);
        this.icons = new IconProvider();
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
