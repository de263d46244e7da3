package app.screens;

import android.content.Context;

import app.icons.IconResolver;
import app.mvp.PresenterArgs;
import app.presentation.base.ScreenContext;

/**
 * The screen context and icons the service graph gives to the presenters it builds.
 */
public final class ScreenRegistry implements PresenterArgs {
    private final ScreenContext context;
    private final IconResolver icons = new IconResolver();

    public ScreenRegistry(Context context) {
        this.context = new ScreenContext(context);
    }

    @Override
    public ScreenContext context() {
        return context;
    }

    @Override
    public IconResolver icons() {
        return icons;
    }
}
