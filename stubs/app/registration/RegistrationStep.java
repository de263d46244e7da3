package app.registration;

import tls.TlsConfig;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/registration/RegistrationStep.java, not
 * yet in the build: only what app.serverurl.ResultSupplier kinds 7-9 read (the step's options and
 * its environment's screen context). Delete this file when the first-commit one joins.
 */
public class RegistrationStep {
    public final Environment environment;
    public final Options options;

    public RegistrationStep(Environment environment, Options options) {
        this.environment = environment;
        this.options = options;
    }

    public Options getOptions() {
        return options;
    }

    public static class Environment {
        public final TlsConfig tlsConfig;

        public Environment(TlsConfig tlsConfig) {
            this.tlsConfig = tlsConfig;
        }
    }

    public static class Options {
        public final boolean enabled;

        public Options(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
