package app.map.presenter;

import deps.Dependencies;

import mvp.Presenter;

import prefs.Preferences;

import repo.Repository;

import results.ResultsView;

import searchui.SearchView;

/** Base of the search presenters that keep a request for their results view. */
public abstract class ArrangementDefaults extends Presenter {
    public final Repository repository;
    public final Preferences preferences;

    protected ArrangementDefaults(Dependencies dependencies, Repository repository, Preferences preferences) {
        super(dependencies, null);
        this.repository = repository;
        this.preferences = preferences;
    }

    /** Lets go of the results view. */
    public void detach(ResultsView view) {
        super.onUnbind(view);
    }

    /** The search screen has released its view. */
    public void onViewReleased(SearchView view) {
        detach((ResultsView) view);
    }
}
