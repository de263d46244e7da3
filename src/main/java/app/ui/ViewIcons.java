package app.ui;

import app.icons.IconResolver;

/** The icons a screen's views show, by key. */
public final class ViewIcons {
    private final IconResolver resolver = new IconResolver();

    public Object get(String key) {
        return resolver.iconResIdFor(key);
    }
}
