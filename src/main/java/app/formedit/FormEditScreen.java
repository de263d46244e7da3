package app.formedit;

import app.config.TlsConfig;
import app.payment.FormState;

import transitions.Transition;

/** The screen that edits a payment account's form (the Fawry account): built for the account it edits. */
public class FormEditScreen extends wallet.WalletPresenter {
    public final TlsConfig context;
    public final FormState request;
    /** How the screen comes in (ScreenFactory sets TO_BOTTOM). */
    public Transition transition;

    public FormEditScreen(TlsConfig context, FormState request) {
        this.context = context;
        this.request = request;
    }
}
