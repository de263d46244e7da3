/*
 * Immutable holder of the shared display fields of a feed item: every field is public, final and
 * set once by the single constructor, so callers read them directly and an instance never changes
 * after creation.
 */
package app.feed;

import media.Icon;
import media.StaticIcon;

/**
 * Снэпшот общих полей item'а (title/label/order и т.п.).
 */
public final class ItemInfo {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String description;
    /**
     * Declared as Icon, but the only constructor takes a StaticIcon, so instances built here
     * always hold a StaticIcon or null.
     */
    public final Icon icon;
    public final String label;
    public final String tag;
    public final String caption;
    public final int order;

    public ItemInfo(
            String title,
            String subtitle,
            String url,
            String description,
            StaticIcon icon,
            String label,
            String tag,
            String caption,
            int order) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.description = description;
        this.icon = icon;
        this.label = label;
        this.tag = tag;
        this.caption = caption;
        this.order = order;
    }
}
