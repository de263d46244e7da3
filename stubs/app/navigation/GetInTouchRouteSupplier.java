package app.navigation;

import model.PageData;

import java.util.function.Supplier;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/navigation/GetInTouchRouteSupplier.java,
 * not yet in the build: only the constructor app.registration.RegistrationSuccessPresenter calls.
 * Building the route fails until the real class is in. Delete this file when it joins.
 */
public final class GetInTouchRouteSupplier implements Supplier {
    public final CaptchaListener listener;
    public final PageData pageData;
    public final int id;

    public GetInTouchRouteSupplier(CaptchaListener listener, PageData pageData, int id) {
        this.listener = listener;
        this.pageData = pageData;
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("app/navigation/GetInTouchRouteSupplier.java is not in the build yet");
    }
}
