package forms;

import app.payment.FormState;

/** A filled payment form's id. */
public class FormHolder {
    public final FormState form;

    public FormHolder(FormState form) {
        this.form = form;
    }
}
