package presentation;

import dialogs.Page;

import java.util.WeakHashMap;

/** The page open over each screen; a screen with a page open shows no other. */
public final class PageTracker {
    private final WeakHashMap<Object, Page> pages = new WeakHashMap<>();

    public synchronized Page currentPage(Object screen) {
        return pages.get(screen);
    }

    public synchronized boolean canShow(Object screen) {
        return pages.get(screen) == null;
    }

    public synchronized void open(Object screen, Page page) {
        pages.put(screen, page);
    }

    public synchronized void close(Object screen, Page page) {
        if (pages.get(screen) == page) {
            pages.remove(screen);
        }
    }
}
