package app.settings.field;

import app.map.presenter.InputPresenter;

import java.util.function.Function;

import widgets.ViewModel;

/** A text field of a settings screen. */
public class TextParser extends InputPresenter {
    public TextParser(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}
