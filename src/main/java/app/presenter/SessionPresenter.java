package app.presenter;

import android.app.Activity;

import app.view.SessionView;

/** Presents the session: the message on screen (null for none) in its activity. */
public class SessionPresenter implements SessionView {
    public SessionMessage message;
    public Activity activity;
}
