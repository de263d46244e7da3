/*
 * Subclass of ExtensionRegistry that adds no behavior, passing the environment and settings
 * straight to its constructor.
 */
package app.dns.parse;

import environment.Environment;

import extension.ExtensionRegistry;

public final class DnsSectionHandler extends ExtensionRegistry {
    public DnsSectionHandler(Environment environment, settings.Settings namespace) {
        super(environment, namespace);
    }
}
