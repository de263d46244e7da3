package app.screens;

import android.content.Context;

import app.icons.IconResolver;
import app.presentation.base.ScreenContext;

import mvi.Store;

/**
 * The screen context and icons the service graph gives to the presenters and flows it builds.
 */
public final class ScreenRegistry implements Store {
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
