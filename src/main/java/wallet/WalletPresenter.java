package wallet;

/** A wallet screen whose result is read when it closes. */
public class WalletPresenter extends app.presentation.Request {
    public Object result;
}
