package app.navigation;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Opens a screen: builds it, registers it under a new id, hands the id to the navigator (which
 * starts its Activity), and emits the screen once it closes, for the caller to read its result.
 */
public final class ScreenLauncher {
    public Maybe launch(Object from, Supplier screenSupplier, Consumer navigator) {
        return Maybe.defer(() -> {
            Object screen = screenSupplier.get();
            int id = Screens.add(screen);
            navigator.accept(id);
            return Screens.closed(screen).andThen(Maybe.just(screen)).doFinally(() -> Screens.remove(id));
        });
    }
}
