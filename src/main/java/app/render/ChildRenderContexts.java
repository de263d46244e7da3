package app.render;

/** The contexts of the entries of a repeated field, one per entry's type id. */
public class ChildRenderContexts extends FieldRenderOptions {
    public ChildRenderContexts(RenderContext parent, int tag) {
        super(parent, tag);
    }
}
