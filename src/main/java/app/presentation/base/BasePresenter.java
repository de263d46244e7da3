package app.presentation.base;

import app.icons.IconResolver;
import app.mvp.PresenterArgs;
import app.widgets.ScreenModel;

import java.util.Optional;

import ui.Presenter;

/**
 * Base of the screen presenters. The constructor builds the state through createState(), so a
 * subclass's createState() runs before the subclass's own fields are set.
 */
public abstract class BasePresenter implements Presenter {
    public final ScreenContext context;
    public final IconResolver icons;
    public final ViewRef viewRef = new ViewRef();
    public final ScreenModel state;

    protected BasePresenter(PresenterArgs args) {
        this.context = args.context();
        this.icons = args.icons();
        this.state = createState();
    }

    protected abstract ScreenModel createState();

    /** Binds the state's widgets to the view's parts. */
    public void attach(Object view) throws Throwable {
        viewRef.view = view;
        state.bind(view);
    }

    public void detach() {
        viewRef.view = null;
    }

    /** The attached view, if any. */
    public Optional<Object> findPresentInstance() {
        return Optional.ofNullable(viewRef.view);
    }
}
