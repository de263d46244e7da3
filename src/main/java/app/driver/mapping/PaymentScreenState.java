/*
 * Holds the payment screen's state as public mutable fields of list, text, toggle, path and
 * captcha types. The name prefixes group them into payment methods, balance source, payout stream,
 * card and account details.
 */
package app.driver.mapping;

import properties.CaptchaListener;
import properties.ListState;
import properties.PathBuilder;
import properties.StateScope;
import properties.TextState;
import properties.ToggleState;

import state.ScreenState;

public final class PaymentScreenState extends ScreenState {
    public ListState paymentMethodsX;
    public PathBuilder paymentMethodsY;
    public ToggleState paymentMethodsZ;
    public ListState balanceSourceF;
    public TextState balanceSourceG;
    public TextState balanceSourceH;
    public ToggleState payoutStreamI;
    public TextState payoutStreamJ;
    public ToggleState payoutStreamK;
    public TextState cardStateL;
    public TextState cardStateM;
    public PathBuilder cardStateN;
    public PathBuilder cardStateO;
    public ToggleState cardStateP;
    public TextState cardStateQ;
    public TextState cardStateR;
    public TextState cardStateS;
    public TextState cardStateT;
    public TextState cardStateU;
    public ListState accountDetailsV;
    public PathBuilder accountDetailsV0;
    public ToggleState accountDetailsW;
    public ToggleState accountDetailsW0;
    public ToggleState accountDetailsX0;
    public CaptchaListener accountDetailsY0;

    /**
     * Only passes the scope to ScreenState. None of the fields is assigned here, so each stays
     * null until it is set from outside.
     */
    public PaymentScreenState(StateScope stateScope) {
        super(stateScope);
    }
}
