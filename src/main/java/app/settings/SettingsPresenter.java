package app.settings;

import app.mvi.Intent;
import app.mvi.PresenterContext;
import app.settings.field.ViewModelHolder;
import app.strings.StringProvider;

import core.ServiceLocator;

import imagery.IconProvider;

import io.reactivex.rxjava3.core.Observable;

import widgets.ViewModelOwner;

/**
 * Base of the settings screens' presenters: built in a presenter context, it makes its model at
 * once (createModel); attach() gives it its screen; bind() attaches the model to the screen's
 * views and returns the driver's actions (createActions); the screen's states come back through
 * handleIntent.
 */
public abstract class SettingsPresenter implements ViewModelOwner {
    public final ServiceLocator services;
    public final IconProvider icons;
    public final StringProvider stringProvider;
    public final ViewModelHolder model;
    /** The model, as the screen builders (ViewFactory) read it. */
    public final Object viewModel;
    public Object screen;

    protected SettingsPresenter(PresenterContext context) {
        this.services = context.services;
        this.icons = context.icons;
        this.stringProvider = new StringProvider(context.context);
        this.model = createModel();
        this.viewModel = model;
    }

    public abstract Observable createActions();

    public abstract ViewModelHolder createModel();

    public abstract void handleIntent(Intent intent);

    /** The texts of the device's settings (the image access dialog's action). */
    public StringProvider environment() {
        return stringProvider;
    }

    public void attach(Object screen) {
        this.screen = screen;
    }

    /** Binds the model to the views of host and returns the driver's actions on them. */
    public Observable bind(Object host) {
        model.bind(host);
        return createActions();
    }
}
