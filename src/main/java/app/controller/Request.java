package app.controller;

import app.core.Controller;
import app.store.RegistrationModel;

/** Something shown in a screen context: it reads the context's environment and model and can close. */
public class Request {
    public final Controller context;
    public final Environment environment;
    public boolean closed;

    public Request(Controller context) {
        this.context = context;
        this.environment = context.environment;
    }

    public RegistrationModel model() {
        return context.model;
    }

    public void close() {
        closed = true;
    }
}
