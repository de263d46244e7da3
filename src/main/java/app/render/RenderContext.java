package app.render;

/**
 * How deep a debug print goes and whether unset fields show. Each nested message is printed with
 * a child context one level deeper; past maxDepth a message prints as "..}" (or a field as
 * "{..}"). The other RenderContext names (render, app.printing, rendering) are this context
 * under the name their message form uses.
 */
public class RenderContext implements app.codec.WriterConfig, codec.WriterConfig, renderconfig.WriterConfig {
    public static final RenderContext DEFAULT = new RenderContext(0, 5, false);
    public static final RenderContext FULL = new RenderContext(0, Integer.MAX_VALUE, false);
    public static final RenderContext defaults = DEFAULT;

    public final int depth;
    public final int maxDepth;
    public final boolean showNulls;

    public RenderContext(int depth, int maxDepth, boolean showNulls) {
        this.depth = depth;
        this.maxDepth = maxDepth;
        this.showNulls = showNulls;
    }

    /** A context of the same kind at the given depth. */
    protected RenderContext make(int depth) {
        return new RenderContext(depth, maxDepth, showNulls);
    }

    /** The context a nested message with the given type id prints under. */
    public RenderContext child(int id) {
        return make(depth + 1);
    }

    public boolean isCollapsed() {
        return depth > maxDepth;
    }

    public boolean isTruncated() {
        return isCollapsed();
    }

    public boolean shouldAbbreviate() {
        return isCollapsed();
    }

    public boolean isCompact() {
        return isCollapsed();
    }

    public boolean isShortened() {
        return isCollapsed();
    }

    public boolean isDepthExceeded() {
        return isCollapsed();
    }

    public boolean isExhausted() {
        return isCollapsed();
    }

    public boolean isElided() {
        return isCollapsed();
    }

    public boolean isShort() {
        return isCollapsed();
    }

    public FieldRenderOptions fieldOptions(int tag) {
        return new FieldRenderOptions(this, tag);
    }

    public FieldRenderOptions field(int tag) {
        return new FieldRenderOptions(this, tag);
    }

    public ChildRenderContexts children(int tag) {
        return new ChildRenderContexts(this, tag);
    }
}
