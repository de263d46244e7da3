package app.driver;

import app.preorders.PreorderTexts;

/** A presenter's texts in the app's current language. */
public final class Localization {
    public final BasePresenter presenter;

    public Localization(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public PreorderTexts current() {
        return new PreorderTexts(presenter.appContext());
    }
}
