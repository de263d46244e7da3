package app.presentation;

import app.animation.SlideDirection;

/** A request to show a screen, with the slide it comes in with. */
public class Request {
    public SlideDirection transition;
}
