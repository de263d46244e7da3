package app.driver;

import args.PresenterArgs;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** The main screen's map camera: where it is asked to go, and the view it moves. */
public final class MapPresenter {
    public final PresenterArgs args;
    public final PublishSubject<Object> camera = PublishSubject.create();
    public Object view;
    public Object pendingTarget;

    public MapPresenter(PresenterArgs args) {
        this.args = args;
    }

    public Observable<Object> cameraUpdates() {
        return camera;
    }

    public void setView(Object view) {
        this.view = view;
    }

    public void release() {
        view = null;
        pendingTarget = null;
    }
}
