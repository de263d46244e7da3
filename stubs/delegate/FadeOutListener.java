// Stand-in for a renamed AppCompat internal: the end of an action mode's fade-out hides its view
// and forgets the finished animation.
package delegate;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class FadeOutListener extends ViewPropertyAnimatorListenerAdapter {
    private final Object wrapper;
    private final int kind;

    public FadeOutListener(Object wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        ActivityDelegate delegate = (ActivityDelegate) ((app.mapping3.MultiFunctionWrapper) wrapper).secondary;
        delegate.actionModeView.setVisibility(View.GONE);
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
    }
}
