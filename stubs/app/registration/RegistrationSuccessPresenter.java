package app.registration;

import tls.TlsConfig;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/registration/
 * RegistrationSuccessPresenter.java, not yet in the build: only the constructor that
 * app.serverurl.ResultSupplier kind 8 calls. Delete this file when the first-commit one joins.
 */
public class RegistrationSuccessPresenter {
    public final RegistrationStep step;
    public final TlsConfig tlsConfig;

    public RegistrationSuccessPresenter(RegistrationStep step, TlsConfig tlsConfig) {
        this.step = step;
        this.tlsConfig = tlsConfig;
    }
}
