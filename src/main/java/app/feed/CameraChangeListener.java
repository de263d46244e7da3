package app.feed;

import app.map.presenter.CameraPresenter;

/** Set on the map card while a camera presenter is bound, so the card can tell it of camera changes. */
public final class CameraChangeListener {
    public final CameraPresenter presenter;

    public CameraChangeListener(CameraPresenter presenter) {
        this.presenter = presenter;
    }
}
