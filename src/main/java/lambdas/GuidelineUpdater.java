/*
 * A task that, when run, sets the guideline's begin position to the view's bottom plus the offset.
 * For example, bottom 400 and offset 16 give 416.
 */
package lambdas;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

/**
 * Places the guideline the given offset below the bottom of the measured view.
 */
public final class GuidelineUpdater implements Runnable {

    private final View view;
    private final Activity activity;
    private final Guideline guideline;
    private final int offset;

    public GuidelineUpdater(View view, Activity activity, Guideline guideline, int offset) {
        this.view = view;
        this.activity = activity;
        this.guideline = guideline;
        this.offset = offset;
    }

    @Override
    public void run() {
        // getBottom is read at run time, so the view must already be laid out. Before layout it is
        // 0, and the guideline would sit at the offset alone.
        guideline.setGuidelineBegin(view.getBottom() + offset);
    }
}
