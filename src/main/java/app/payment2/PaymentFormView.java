package app.payment2;

import app.binding.ScreenDeps;

/**
 * Concrete form with the five bindings of BaseFormView and nothing added.
 */
public final class PaymentFormView extends BaseFormView {

    public PaymentFormView(ScreenDeps deps) {
        super(deps);
    }
}
