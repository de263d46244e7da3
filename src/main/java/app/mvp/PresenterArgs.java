package app.mvp;

import app.icons.IconResolver;
import app.presentation.base.ScreenContext;

/**
 * What a presenter is built from: the screen context and the icon resolver.
 */
public interface PresenterArgs {
    ScreenContext context();

    IconResolver icons();
}
