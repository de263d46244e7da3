package navigation;

import app.driver.WrongTimePage;

import dialogs.Page;

import java.util.function.Supplier;

/** Builds a page of the main screen by kind: 11 is the wrong-time page. */
public final class PageDestination implements Supplier<Object> {
    public final Navigator navigator;
    public final int kind;

    public PageDestination(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 11:
                return new WrongTimePage();
            default:
                return new KindPage(kind);
        }
    }

    /** A page known by its kind. */
    public static final class KindPage implements Page {
        public final int kind;

        public KindPage(int kind) {
            this.kind = kind;
        }
    }
}
