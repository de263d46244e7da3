package overlay;

import app.bubble.BubbleManager;

/** The bubble's tasks: kind 0 hides it when its countdown ends, kind 1 stops its pulse. */
public final class BubbleRunnable implements Runnable {
    public final BubbleManager manager;
    public final int kind;

    public BubbleRunnable(BubbleManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.hideBubble();
        } else if (manager.overlayCallback instanceof BubbleOverlay) {
            ((BubbleOverlay) manager.overlayCallback).setPulsing(false);
        }
    }
}
