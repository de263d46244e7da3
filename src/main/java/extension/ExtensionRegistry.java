package extension;

import environment.Environment;

/**
 * Extensions registered for one environment under one settings namespace.
 */
public class ExtensionRegistry {
    public final Environment environment;
    public final settings.Settings namespace;

    public ExtensionRegistry(Environment environment, settings.Settings namespace) {
        this.environment = environment;
        this.namespace = namespace;
    }
}
