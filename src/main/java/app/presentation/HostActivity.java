package app.presentation;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import app.presenter.SessionMessage;
import app.update.flow.UpdateCoordinator;

import appupdate.UpdateManager;

import io.reactivex.rxjava3.core.Single;

import launch.ResultRegistry;

import presentation.HostCommand;

import kotlin.Lazy;

/** Activity hosting the driver screens: its screen controller, service access and message. */
public class HostActivity extends AppCompatActivity {
    public Lazy screenController;
    public Lazy facade;
    public SessionMessage shownMessage;
    /** Commands sent to this screen, in order. */
    public final java.util.List<Object> commands = new java.util.ArrayList<>();
    /** Checks Play services and then the store for an update each time the screen resumes. */
    public UpdateCoordinator updateCoordinator;
    public final ResultRegistry resultRegistry = new ResultRegistry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateCoordinator = new UpdateCoordinator(this, null, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCoordinator.onResume();
    }

    public void showMessage(String text, Object action, Object actionLabel, Object icon) {
        shownMessage = new SessionMessage(text, action, actionLabel, icon);
    }

    public void dispatch(Object command) {
        commands.add(command);
        // Play services are there: ask the store for an update; its outcome comes back as a command.
        if (command instanceof HostCommand && ((HostCommand) command).code == 0) {
            UpdateManager manager = UpdateManager.create(this);
            UpdateCoordinator flow = new UpdateCoordinator(manager, resultRegistry, false);
            manager.appUpdateInfo().flatMap(info -> (Single<Object>) flow.apply(info)).subscribe(this::dispatch, error -> { });
        }
    }

    /** The screen shown here: its screen controller (null before one is set). */
    public Object currentScreen() {
        return screenController == null ? null : screenController.getValue();
    }
}
