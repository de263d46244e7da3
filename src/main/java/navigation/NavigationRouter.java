package navigation;

import app.navigation.CaptchaListener;

import dialogs.Page;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import presentation.PageTracker;

import tls.TlsConfig;

/**
 * Opens pages over a screen: the destination builds the page, the page is tracked as the screen's
 * current page, and the result handler gets the page's result when it closes.
 */
public class NavigationRouter extends CaptchaListener {
    public final PageTracker pageTracker;
    /** The pages open now, the last opened last. */
    public final List<OpenPage> open = new ArrayList<>();
    /** Each page as it opens, for the view that shows it. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<OpenPage> pages = io.reactivex.rxjava3.subjects.PublishSubject.create();

    public NavigationRouter(TlsConfig tlsConfig, PageTracker pageTracker) {
        super(tlsConfig);
        this.pageTracker = pageTracker;
    }

    public Maybe<Object> openForResult(Object screen, Supplier<?> destination, Object result) {
        return Maybe.defer(() -> {
            Object page = destination.get();
            OpenPage opened = new OpenPage(screen, page);
            if (page instanceof Page) {
                pageTracker.open(screen, (Page) page);
            }
            open.add(opened);
            pages.onNext(opened);
            return opened.result.doOnSuccess(value -> {
                if (result instanceof Consumer) {
                    ((Consumer) result).accept(value);
                }
            });
        });
    }

    public Maybe<Object> route(Object screen, Supplier<?> destination, Supplier<?> fallback) {
        return openForResult(screen, destination, null).switchIfEmpty(Maybe.fromSupplier(fallback::get));
    }

    /** A page open over a screen; close ends it with or without a result. */
    public final class OpenPage {
        public final Object screen;
        public final Object page;
        public final MaybeSubject<Object> result = MaybeSubject.create();

        OpenPage(Object screen, Object page) {
            this.screen = screen;
            this.page = page;
        }

        public void close(Object value) {
            open.remove(this);
            if (page instanceof Page) {
                pageTracker.close(screen, (Page) page);
            }
            if (value == null) {
                result.onComplete();
            } else {
                result.onSuccess(value);
            }
        }
    }
}
