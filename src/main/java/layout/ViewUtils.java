package layout;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Runs the action once, just before the view is next drawn (it has been measured and laid out
     * by then).
     */
    public static void doOnPreDraw(final View view, final Runnable action) {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver current = view.getViewTreeObserver();
                (current.isAlive() ? current : observer).removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }
}
