package mvp;

import app.map.presenter.BaseSearchPresenter;

import deps.Dependencies;

import java.util.function.Function;

/** The search bar presenter of a screen. */
public class SearchPresenter extends BaseSearchPresenter {
    public SearchPresenter(Dependencies dependencies, Function function, String initialQuery) {
        super(dependencies, function, initialQuery);
    }
}
