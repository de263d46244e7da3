package app.layout;

/**
 * The layout constraints an item is measured against.
 */
public final class LayoutSpec {
}
