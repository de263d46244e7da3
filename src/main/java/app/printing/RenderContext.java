/*
 * Keeps render contexts inside this subclass. make, child and of return this type, and field wraps
 * the context in a FieldContext whose child and nested lead back to this context's child.
 */
package app.printing;

/** The debug render context under the name this message form uses. */
public class RenderContext extends app.render.RenderContext {
    /**
     * DEFAULT stops at depth 5 and FULL effectively has no limit; neither shows nulls, and
     * defaults is the same object as DEFAULT.
     */
    public static final RenderContext DEFAULT = new RenderContext(0, 5, false);
    public static final RenderContext FULL = new RenderContext(0, Integer.MAX_VALUE, false);
    public static final RenderContext defaults = DEFAULT;

    public RenderContext(int depth, int maxDepth, boolean showNulls) {
        super(depth, maxDepth, showNulls);
    }

    @Override
    protected RenderContext make(int depth) {
        return new RenderContext(depth, maxDepth, showNulls);
    }

    @Override
    public RenderContext child(int id) {
        // A child is one level deeper with the same limit and null setting; for example, depth 0
        // gives depth 1.
        return make(depth + 1);
    }

    @Override
    public FieldContext field(int tag) {
        return new FieldContext(this, tag);
    }

    /** The given context under this form's name. */
    public static RenderContext of(app.render.RenderContext context) {
        // An instance of this subclass is returned as is; any other context is copied field by
        // field.
        return context instanceof RenderContext ? (RenderContext) context
                : new RenderContext(context.depth, context.maxDepth, context.showNulls);
    }
}
