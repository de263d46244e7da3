package app.formview;

import app.config.TlsConfig;
import app.payment.FormState;

import transitions.Transition;

/** The screen that shows a payment account's form (the PIX account): built for the account it shows. */
public class FormViewScreen extends app.presentation.Request {
    public final TlsConfig context;
    public final FormState request;
    /** How the screen comes in (ScreenFactory sets TO_BOTTOM). */
    public Transition transition;
    /** What the screen ends with, read by whoever opened it once it closes. */
    public Object result;

    public FormViewScreen(TlsConfig context, FormState request) {
        this.context = context;
        this.request = request;
    }
}
