package app.presentation;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.host.controllers.Overlay;
import app.host.controllers.ScreenController;
import app.services.ConnectionService;
import app.services.ServiceFacade;

import app.presenter.SessionMessage;
import app.update.flow.UpdateCoordinator;

import appupdate.UpdateManager;

import io.reactivex.rxjava3.core.Single;

import launch.ResultRegistry;

import presentation.HostCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Activity hosting the driver screens: its screen controller, service access and message. */
public class HostActivity extends AppCompatActivity {
    /** Its overlay is the session's message laid over the screen's foot; each probe round hides it. */
    public Lazy screenController = LazyKt.lazy(() -> {
        TextView view = new TextView(this);
        view.setBackgroundResource(com.lanviren.taxi.driver.view.R.color.main_panel_background);
        view.setPadding(32, 24, 32, 24);
        view.setVisibility(View.GONE);
        addContentView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return new ScreenController(new Overlay(view));
    });
    public Lazy facade = LazyKt.lazy(() -> new ServiceFacade(new ConnectionService()));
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
        TextView view = (TextView) ((ScreenController) screenController.getValue()).overlay.view;
        view.setText(text);
        view.setVisibility(View.VISIBLE);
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
