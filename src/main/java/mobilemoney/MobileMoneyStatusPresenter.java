package mobilemoney;

import java.util.Optional;

/** The mobile-money payment screen: the payment's state when it closes (none if left early). */
public class MobileMoneyStatusPresenter extends app.presentation.Request {
    public Optional<Object> status = Optional.empty();
}
