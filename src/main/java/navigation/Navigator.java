package navigation;

/** A screen navigator; the app's and the driver's navigators are its two kinds. */
public interface Navigator {
    /** The router that opens this navigator's pages; navigators that open none have no router. */
    default NavigationRouter getRouter() {
        throw new UnsupportedOperationException(getClass().getName() + " opens no pages");
    }

    /** Opens the destination over the screen; the Maybe ends when the page closes, with its result. */
    default io.reactivex.rxjava3.core.Maybe<Object> open(Object screen, java.util.function.Supplier<?> destination, Object result) {
        return getRouter().openForResult(screen, destination, result);
    }
}
