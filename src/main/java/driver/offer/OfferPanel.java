package driver.offer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.ScreenStack;

import com.lanviren.taxi.driver.view.R;

import events.ActionPayload;
import events.ChoiceEvent;
import events.ChoiceKind;
import events.EventType;
import events.PresenterAction;

import io.reactivex.rxjava3.disposables.Disposable;

import offerui.OfferCommand;
import offerui.ScreenMessage;

import presenter.PresenterArgs;
import presenter.PresenterEvent;

import views.EstimationView;

/**
 * An offer screen inside the Activity opened for it: the presenter the router built for the
 * Activity's request (ScreenStack), its view's pickup, arrival estimate and countdown, and the
 * accept and decline buttons (and the incoming offer's arrival-time pick). When the presenter
 * closes, its result goes to whoever opened it and the Activity finishes.
 */
public final class OfferPanel {
    public final Activity activity;
    public final OfferPresenterBase presenter;
    public final EstimationView view;
    public final View root;
    private final Handler ticks = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Disposable rendering;

    private OfferPanel(Activity activity, OfferPresenterBase presenter) {
        this.activity = activity;
        this.presenter = presenter;
        this.view = presenter.createView(new PresenterArgs(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup screen = (ViewGroup) content.getChildAt(0);
        this.root = activity.getLayoutInflater().inflate(R.layout.driver_offer_panel, screen, false);
        screen.addView(root);
        root.findViewById(R.id.offer_accept).setOnClickListener(v -> presenter.handleEvent(answer(true)));
        root.findViewById(R.id.offer_decline).setOnClickListener(v -> presenter.handleEvent(answer(false)));
        // The incoming offer also lets the driver pick the arrival time (its PICK_ETA action).
        View pickEta = root.findViewById(R.id.offer_pick_eta);
        pickEta.setVisibility(presenter instanceof IncomingOfferPresenter ? View.VISIBLE : View.GONE);
        pickEta.setOnClickListener(v -> presenter.handleEvent(new PresenterEvent(EventType.CUSTOM, new ActionPayload(PresenterAction.PICK_ETA, null))));
    }

    /** The panel of the offer screen waiting for this Activity, or null when none waits. */
    public static OfferPanel attach(Activity activity) {
        Object pending = ScreenStack.takePending();
        return pending instanceof OfferPresenterBase ? new OfferPanel(activity, (OfferPresenterBase) pending) : null;
    }

    /** The wait screen answers with its choices, the incoming offer with its actions. */
    private PresenterEvent answer(boolean accept) {
        if (presenter instanceof OfferWaitPresenter) {
            return new PresenterEvent(EventType.CUSTOM, new ChoiceEvent(accept ? ChoiceKind.ACCEPT : ChoiceKind.CANCEL));
        }
        return new PresenterEvent(EventType.CUSTOM, new ActionPayload(accept ? PresenterAction.ACCEPT : PresenterAction.DECLINE, null));
    }

    public void start() {
        rendering = presenter.messages.subscribe(message -> {
            view.render(message);
            show();
            if (((ScreenMessage) message).command == OfferCommand.CLOSE) {
                ScreenStack.finish(presenter, view.closedWith);
                activity.finish();
            }
        });
        presenter.onStart();
        tick();
    }

    public void stop() {
        ticks.removeCallbacks(tick);
        if (rendering != null) {
            rendering.dispose();
        }
        if (presenter.active) {
            presenter.onStop();
        }
    }

    private void tick() {
        show();
        ticks.postDelayed(tick, 1000);
    }

    private void show() {
        text(R.id.offer_pickup, view.pickup == null ? null : activity.getString(R.string.offer_pickup, view.pickup));
        text(R.id.offer_eta, view.eta == null ? null : activity.getString(R.string.offer_eta, (int) Math.max(0, (view.eta - presenter.clock.now()) / 60000)));
        Long left = view.secondsLeft(presenter.clock.now());
        text(R.id.offer_countdown, left == null ? null : activity.getString(R.string.offer_countdown, left.intValue()));
        root.setVisibility(view.offerVisible ? View.VISIBLE : View.GONE);
    }

    private void text(int id, String text) {
        TextView label = root.findViewById(id);
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
