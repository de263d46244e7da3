package app.settings.field;

import app.map.presenter.ServicePresenter;

import java.util.function.Function;

import widgets.ViewModel;

/** The dialogs of a settings screen. */
public class RequestField extends ServicePresenter {
    public RequestField(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
