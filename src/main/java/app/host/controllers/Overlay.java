package app.host.controllers;

import android.view.View;

/** A view laid over the screen. */
public final class Overlay {
    public final View view;

    public Overlay(View view) {
        this.view = view;
    }

    public final void hide() {
        view.setVisibility(View.GONE);
    }
}
