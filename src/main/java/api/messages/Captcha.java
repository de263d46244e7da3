package api.messages;

import app.chat.store.PairConsumer;
import app.connection.ActionConsumer;
import app.core3.TokenSupplier;
import app.factory.CaptchaFactory;
import app.factory.CaptchaListener;
import app.factory.CaptchaSession;
import app.factory.RecaptchaManager;

import io.reactivex.rxjava3.core.Single;

import logging.LogFactory;

/**
 * reCAPTCHA tokens for the app's actions: a request made while the manager's client is being set
 * up waits for it (PairConsumer variant 2 once the client is ready); the token comes from
 * TokenSupplier's token kind.
 */
public final class Captcha implements CaptchaFactory {
    public final RecaptchaManager manager;
    public final LogFactory logger = LogFactory.getLogger(Captcha.class);

    public Captcha(RecaptchaManager manager) {
        this.manager = manager;
    }

    /** One token for the action (e.g. "login"); fails when the client could not be set up. */
    public Single<String> getToken(String action) {
        Single<Object> request = Single.create(emitter -> {
            if (manager.state == RecaptchaManager.STATE_READY) {
                new PairConsumer(2, this, manager.clientSession).accept(action, emitter);
            } else if (manager.state == RecaptchaManager.STATE_FAILED || manager.state == RecaptchaManager.STATE_UNAVAILABLE) {
                emitter.tryOnError(manager.error != null ? manager.error : new IllegalStateException("Captcha client is not requested"));
            } else {
                manager.listeners.add((CaptchaListener) (client, error) -> {
                    if (error != null) emitter.tryOnError(error);
                    else new PairConsumer(2, this, manager.clientSession).accept(action, emitter);
                });
            }
        });
        return request.flatMap(token -> (Single<String>) token)
                .doOnSubscribe(new ActionConsumer(14, this, action));
    }

    @Override
    public Object create(CaptchaSession session, String action) {
        return new TokenSupplier(manager, session.client, action, 1).get();
    }
}
