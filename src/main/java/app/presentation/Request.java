package app.presentation;

import app.animation.SlideDirection;

/** A request to show a screen, with the slide it comes in with. */
public class Request {
    public SlideDirection transition;
    /** Completes when the screen closes. */
    public final io.reactivex.rxjava3.subjects.CompletableSubject closed = io.reactivex.rxjava3.subjects.CompletableSubject.create();
}
