// compile stand-in until H6's api.messages.Captcha (reCAPTCHA tokens, branch h6) is merged: only the
// logger that app.connection.ActionConsumer variant 14 writes to. Drop this file at that merge.
package api.messages;

import logging.LogFactory;

public final class Captcha {
    public final LogFactory logger = LogFactory.getLogger(Captcha.class);
}
