package app.presentation.base;

/**
 * The view a presenter is attached to, null while detached.
 */
public final class ViewRef {
    public Object view;
}
