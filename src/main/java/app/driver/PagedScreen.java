package app.driver;

import app.config.TlsConfig;

/**
 * The screen of a list of pages (0 recent jobs, 1 its details).
 */
public final class PagedScreen extends DriverScreen {
    public final int page;

    public PagedScreen(TlsConfig context, int page) {
        super(context);
        this.page = page;
    }
}
