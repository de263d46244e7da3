/*
 * Takes the services and icons from the flow context, then makes the info screen model with this
 * presenter as its owner.
 */
package info;

import core.ServiceLocator;

import flow.FlowContext;

import imagery.IconProvider;

import widgets.ViewModelOwner;

/** The info screen's presenter: its model, icons and services. */
public class InfoPresenter implements ViewModelOwner {
    public final ServiceLocator services;
    public final IconProvider icons;
    public final Object viewModel;

    public InfoPresenter(FlowContext context) {
        this.services = context.services;
        this.icons = context.icons;
        // This runs after services and icons are set, so the model can already read them if it
        // uses its owner while it is being built.
        this.viewModel = new InfoViewModel(this);
    }
}
