/*
 * Holds the top-up screen's bindable properties for the payment method, icon and account, the
 * amount entry, the continue button and the amount info. TopUpPresenter.createModel assigns each
 * one after the constructor runs.
 */
package app.topup.presentation;

import properties.AmountProperty;
import properties.ButtonProperty;
import properties.IconProperty;
import properties.LabelProperty;
import properties.PropertyOwner;

import screens.ViewModelBase;

public final class TopUpModel extends ViewModelBase {
    public LabelProperty paymentMethod;
    public IconProperty paymentIcon;
    public ButtonProperty paymentAccount;
    public AmountProperty amountValue;
    public ButtonProperty continueButton;
    public LabelProperty amountInfo;

    public TopUpModel(PropertyOwner owner) {
        super(owner);
    }
}
