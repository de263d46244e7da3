/*
 * Animates a swipe hint on a RecyclerView: the animator runs 0 to 0.3 and back to 0 over 1200 ms,
 * and each update invalidates the list so onDraw redraws the frame.
 */
package app.swipe.demo;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Slides the list's first row aside and back, revealing the icon under it. overlay is the view
 * kept from touches while the demo runs.
 */
public final class SwipeDemoDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final Drawable icon;
    public final View overlay;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.3f, 0f);

    public SwipeDemoDecoration(RecyclerView recyclerView, Drawable icon) {
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.overlay = recyclerView;
        animator.setDuration(1200L);
        animator.addUpdateListener(animation -> recyclerView.invalidate());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View row = parent.getChildAt(0);
        if (row == null) {
            return;
        }
        // The first visible row moves left by the animated fraction of its width; a 1000 px row at
        // 0.3 sits at -300.
        float shift = -row.getWidth() * (Float) animator.getAnimatedValue();
        row.setTranslationX(shift);
        // For a 100 px tall row the icon is 50 px square, its right edge 25 px inside the row's
        // right and its top 25 px below the row's top, so it is centred vertically.
        int size = row.getHeight() / 2;
        int right = row.getRight() - size / 2;
        int top = row.getTop() + (row.getHeight() - size) / 2;
        icon.setBounds(right - size, top, right, top + size);
        icon.draw(canvas);
    }
}
