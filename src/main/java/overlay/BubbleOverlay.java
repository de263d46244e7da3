package overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import lazy.LazyValue;
import lazy.LazyValues;

import logging.LogFactory;

/**
 * The bubble's three windows over other apps: the bubble, the overlay behind it and the details.
 * show adds them; render writes the offer's model into the bubble (null clears it).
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
        bubble.setText(model == null ? null : String.valueOf(model.time));
        details.setText(model == null ? null : model.distance + " " + (model.fare == null ? "" : model.fare));
        bubble.setVisibility(visible ? View.VISIBLE : View.GONE);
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
