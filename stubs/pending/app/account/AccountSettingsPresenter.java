/* PENDING compile stand-in for src/main/java/app/account/AccountSettingsPresenter.java, owned by H4.
 * Holds what app/wallet/ViewFactory.java (case 5) touches; the first-commit class is built from an
 * app.mvi.PresenterContext with stringProvider/model/icons.get (survey s7 mismatch), left for H4. */
package app.account;

import core.ServiceLocator;

import flow.FlowContext;

import imagery.IconProvider;

public final class AccountSettingsPresenter {
    public final ServiceLocator services;
    public final IconProvider icons;
    public final Object viewModel;
    public boolean canEnableContacts;

    public AccountSettingsPresenter(FlowContext context) {
        this.services = context.services;
        this.icons = context.icons;
        this.viewModel = new accountmodels.AccountSettingsModel(null);
    }

    public void attach(Object screen) {
    }
}
