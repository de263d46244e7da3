package payment;

import java.util.Optional;

/** A payment screen: the payment's state when it closes (none if left early). */
public class PaymentResultPresenter extends app.presentation.Request {
    public Optional<Object> result = Optional.empty();
}
