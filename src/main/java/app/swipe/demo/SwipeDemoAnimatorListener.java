package app.swipe.demo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the demo animation ends or is cancelled: the row goes back, the decoration comes off, the
 * list takes touches again, then onFinish runs.
 */
public final class SwipeDemoAnimatorListener extends AnimatorListenerAdapter {
    public final SwipeDemoDecoration decoration;
    public final Runnable onFinish;
    private boolean done;

    public SwipeDemoAnimatorListener(SwipeDemoDecoration decoration, Runnable onFinish) {
        this.decoration = decoration;
        this.onFinish = onFinish;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (done) {
            return;
        }
        done = true;
        if (decoration.recyclerView.getChildAt(0) != null) {
            decoration.recyclerView.getChildAt(0).setTranslationX(0f);
        }
        decoration.recyclerView.removeItemDecoration(decoration);
        decoration.overlay.setEnabled(true);
        onFinish.run();
    }
}
