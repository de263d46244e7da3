package app.core;

import app.controller.Environment;
import app.store.RegistrationModel;

import tls.TlsConfig;

/** The screen context coordinators and presenters are built with: the environment and the model. */
public class Controller extends TlsConfig {
    public final Environment environment;
    public final RegistrationModel model;

    public Controller(Environment environment, RegistrationModel model) {
        this.environment = environment;
        this.model = model;
        if (environment.tlsConfig == null) {
            environment.tlsConfig = this;
        }
    }
}
