package app.mvi;

import android.content.Context;

import core.ServiceLocator;

import imagery.IconProvider;

/** What a screen presenter is built in: the Android context, the app's services and icons. */
public class PresenterContext {
    public final Context context;
    public final ServiceLocator services;
    public final IconProvider icons;

    public PresenterContext(Context context) {
        this.context = context;
        this.services = new ServiceLocator(context);
        this.icons = new IconProvider();
    }
}
