/*
 * Passes its context up to Request and keeps the linked account in a final public field for the
 * screen to read.
 */
package linkedaccounts;

import app.accounts.LinkedAccount;

import config.TlsConfig;

import screens.Request;

/** The screen of a linked mobile-money account. */
public class LinkedAccountScreen extends Request {
    public final LinkedAccount account;

    public LinkedAccountScreen(TlsConfig screenContext, LinkedAccount account) {
        super(screenContext);
        this.account = account;
    }
}
