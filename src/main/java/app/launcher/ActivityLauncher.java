package app.launcher;

import app.animation.SlideDirection;

/** Starts an activity for a request code with a slide. */
public interface ActivityLauncher {
    void launch(Class activity, Integer requestCode, SlideDirection direction);
}
