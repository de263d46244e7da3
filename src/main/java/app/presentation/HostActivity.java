package app.presentation;

import androidx.appcompat.app.AppCompatActivity;

import app.presenter.SessionMessage;

import kotlin.Lazy;

/** Activity hosting the driver screens: its screen controller, service access and message. */
public class HostActivity extends AppCompatActivity {
    public Lazy screenController;
    public Lazy facade;
    public SessionMessage shownMessage;

    public void showMessage(String text, Object action, Object actionLabel, Object icon) {
        shownMessage = new SessionMessage(text, action, actionLabel, icon);
    }
}
