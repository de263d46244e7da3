// compile stand-in until the first-commit file comes in (H2's app/connection/ActionConsumer.java);
// holds only variant 14, the captcha token log, as the first-commit file writes it.
package app.connection;

import api.messages.Captcha;

import io.reactivex.rxjava3.functions.Consumer;

public final class ActionConsumer implements Consumer {
    public final Object target;
    public final int variant;
    public final Object argument;

    public ActionConsumer(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        if (this.variant == 14) {
            Captcha captcha = (Captcha) this.target;
            // This is logged at subscribe time, before any token arrives.
            String str = "Requested captcha token with action: " + ((String) this.argument);
            captcha.logger.info(str);
        }
    }
}
