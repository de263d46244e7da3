package overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanviren.taxi.driver.view.R;

import lazy.LazyValue;
import lazy.LazyValues;

import logging.LogFactory;

/**
 * The bubble's three windows over other apps: the bubble, the overlay behind it and the details.
 * show adds them; render writes the offer's model into the bubble (null clears it): the bubble
 * shows the seconds left of the offer's countdown, ticking each step, the details its time,
 * distance and fare.
 */
public final class BubbleOverlay {
    public final WindowManager windowManager;
    public final View overlayView;
    public final TextView bubble;
    public final TextView details;
    public final TextView action;
    public final View.OnLayoutChangeListener layoutListener = (v, l, t, r, b, ol, ot, or, ob) -> { };
    public final LazyValue panel = LazyValues.of(BubblePanel::new);
    public final LogFactory logger = LogFactory.forClass(BubbleOverlay.class);
    public BubbleState state = BubbleState.HIDDEN;
    public BubbleModel model;
    public boolean pulsing;
    private final Handler ticks = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long renderedAt;

    public BubbleOverlay(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.overlayView = new View(context);
        this.bubble = new TextView(context);
        this.details = new TextView(context);
        this.action = new TextView(context);
    }

    public void show() {
        if (state == BubbleState.SHOWN) {
            return;
        }
        state = BubbleState.SHOWN;
        windowManager.addView(overlayView, params());
        windowManager.addView(bubble, params());
        windowManager.addView(details, params());
    }

    private static WindowManager.LayoutParams params() {
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    }

    public void render(BubbleModel model, boolean newOffer, boolean visible) {
        this.model = model;
        ticks.removeCallbacks(tick);
        renderedAt = SystemClock.uptimeMillis();
        bubble.setText(model == null ? null : String.valueOf(model.time));
        details.setText(model == null ? null : detailsLine(model));
        bubble.setVisibility(visible ? View.VISIBLE : View.GONE);
        tick();
    }

    /** The details line: time, distance and fare (its mark first: "=" fixed, "~" estimated), the known ones joined by " · ". */
    static String detailsLine(BubbleModel model) {
        java.util.StringJoiner line = new java.util.StringJoiner(" \u00b7 ");
        for (Object part : new Object[] {model.time, model.distance, model.fare == null ? null : (model.priceMark == null ? "" : model.priceMark + " ") + model.fare}) {
            if (part != null) {
                line.add(String.valueOf(part));
            }
        }
        return line.toString();
    }

    /** Shows the seconds left of the shown offer's countdown, again each step until it ends. */
    void tick() {
        if (model == null || model.timer == null || state != BubbleState.SHOWN) {
            return;
        }
        long left = Math.max(0L, model.timer.remainingMillis - (SystemClock.uptimeMillis() - renderedAt));
        bubble.setText(bubble.getContext().getString(R.string.bubble_countdown, (left + 999L) / 1000L));
        if (left > 0L) {
            ticks.postDelayed(tick, model.timer.step * 1000L);
        }
    }

    public void setPulsing(boolean pulsing) {
        this.pulsing = pulsing;
    }

    public View bubbleView() {
        return bubble;
    }

    public View detailsView() {
        return details;
    }

    public View actionView() {
        return action;
    }
}
