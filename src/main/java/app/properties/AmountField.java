package app.properties;

import app.binding.LiveValue;
import app.binding.ViewModel;

import java.util.function.Function;

/** An amount input; its placeholder is a formatted zero in the currency's digits. */
public class AmountField extends EditTextProperty {
    public final LiveValue placeholder = hint;

    public AmountField(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}
