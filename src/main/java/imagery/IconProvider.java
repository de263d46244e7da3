package imagery;

import app.icons.IconResolver;

import graphics.Icon;

import kb.DrawableIcon;

/** Icons by key, through the app's icon resolver. */
public class IconProvider {
    private final IconResolver resolver = new IconResolver();

    public Icon iconResIdFor(String key) {
        DrawableIcon icon = resolver.iconResIdFor(key);
        return new Icon(key, icon == null ? 0 : icon.resId);
    }

    /** The icon of a key, as the presenters ask for it. */
    public Icon get(String key) {
        return iconResIdFor(key);
    }
}
