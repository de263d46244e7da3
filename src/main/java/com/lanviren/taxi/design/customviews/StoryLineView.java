package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of step segments, as in stories: steps before the current one are full, the current one
 * is filled to stepProgress (0 to 1), later ones are empty.
 */
public class StoryLineView extends View {
    public int currentStep;
    public float stepProgress;
    private int stepsCount = 1;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StoryLineView(Context context) {
        super(context);
        track.setColor(Color.argb(80, 255, 255, 255));
        fill.setColor(Color.WHITE);
    }

    public void setStepsCount(int count) {
        stepsCount = count;
        invalidate();
    }

    public int getStepsCount() {
        return stepsCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getHeight();
        float width = (getWidth() - gap * (stepsCount - 1)) / stepsCount;
        for (int step = 0; step < stepsCount; step++) {
            float left = step * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), track);
            float filled = step < currentStep ? 1f : step == currentStep ? stepProgress : 0f;
            canvas.drawRect(left, 0, left + width * filled, getHeight(), fill);
        }
    }
}
