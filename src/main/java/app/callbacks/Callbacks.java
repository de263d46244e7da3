package app.callbacks;

import app.swipe.ListSwipeDemo;

/**
 * Kind 14: the end of a list's swipe demo; the demo no longer has a running task, then the
 * callback runs.
 */
public final class Callbacks implements Runnable {
    public final int kind;
    public final Object target;
    public final Runnable callback;

    public Callbacks(int kind, Object target, Runnable callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((ListSwipeDemo) target).animationTask = null;
                callback.run();
                break;
            default:
                throw new IllegalStateException("Callbacks kind " + kind);
        }
    }
}
