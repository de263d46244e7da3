package render;

/** The render settings of one field, under the name this message form uses. */
public class ChildRenderContexts extends app.render.ChildRenderContexts {
    public ChildRenderContexts(RenderContext parent, int tag) {
        super(parent, tag);
    }

    @Override
    public RenderContext child(int id) {
        return (RenderContext) parent.child(id);
    }

    @Override
    public RenderContext nested(int id) {
        return child(id);
    }
}
