package app.support;

import app.payloads.ItemPayload;

/**
 * The support screen's view: opens links and items, starts calls.
 */
public interface SupportHost {
    void openLink(String link);

    void openItem(ItemPayload item);

    void call(String number);
}
