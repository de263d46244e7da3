/*
 * Android value animator carrying an idle-state constant and a public running flag.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class ProgressAnimator extends ValueAnimator {
    public static final int STATE_IDLE = 0;
    public boolean running;
}
