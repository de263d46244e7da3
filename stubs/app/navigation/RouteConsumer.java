package app.navigation;

import java.util.function.Consumer;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/navigation/RouteConsumer.java, not yet in
 * the build: only the constructor app.registration.RegistrationSuccessPresenter calls. Opening an
 * activity fails until the real class is in. Delete this file when it joins.
 */
public final class RouteConsumer implements Consumer {
    public final CaptchaListener listener;
    public final int id;

    public RouteConsumer(CaptchaListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void accept(Object obj) {
        throw new UnsupportedOperationException("app/navigation/RouteConsumer.java is not in the build yet");
    }
}
