package costedit;

import app.navigation.ActionUseCase;

/** Edits an order's cost on its own screens, opened through the navigator for a result. */
public final class CostEditor {
    public final Navigator navigator;

    public CostEditor(ActionUseCase router) {
        this.navigator = new Navigator(router);
    }

    /** Opens an editor screen and emits what it closes with. */
    public static final class Navigator {
        public final ActionUseCase router;

        Navigator(ActionUseCase router) {
            this.router = router;
        }

        public io.reactivex.rxjava3.core.Maybe<Object> openForResult(Object owner, java.util.function.Supplier screen, java.util.function.Consumer opener) {
            return router.execute(owner, screen, opener);
        }
    }
}
