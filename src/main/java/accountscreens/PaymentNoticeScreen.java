/*
 * Carries a payment notice to show on a screen, handing the screen context to Request.
 */
package accountscreens;

import config.TlsConfig;

import payments.PaymentNotice;

import screens.Request;

/** A screen with a payment notice. */
public class PaymentNoticeScreen extends Request {
    public final PaymentNotice notice;

    public PaymentNoticeScreen(TlsConfig screenContext, PaymentNotice notice) {
        super(screenContext);
        this.notice = notice;
    }
}
