package app.render;

/**
 * The render settings of one field of a message being printed: whether it shows, shows when
 * unset, or collapses to "{..}", and the context a nested message in it prints under.
 */
public class FieldRenderOptions {
    public final RenderContext parent;
    public final int tag;

    public FieldRenderOptions(RenderContext parent, int tag) {
        this.parent = parent;
        this.tag = tag;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isExcluded() {
        return isHidden();
    }

    public boolean showsNull() {
        return parent.showNulls;
    }

    public boolean showDefault() {
        return showsNull();
    }

    public boolean isCollapsed() {
        return parent.depth + 1 > parent.maxDepth;
    }

    public boolean isAbbreviated() {
        return isCollapsed();
    }

    public RenderContext child(int id) {
        return parent.child(id);
    }

    public RenderContext nested(int id) {
        return child(id);
    }

    public RenderContext forId(int id) {
        return child(id);
    }
}
