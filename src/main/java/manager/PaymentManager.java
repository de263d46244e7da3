package manager;

/** The driver's payment methods: where they are kept (indexHolder) and loaded from (methodLoader). */
public class PaymentManager {
    public final Object indexHolder;
    public final Object methodLoader;

    public PaymentManager(Object indexHolder, Object methodLoader) {
        this.indexHolder = indexHolder;
        this.methodLoader = methodLoader;
    }
}
