package app.banner;

import mvi.InputEvent;

/**
 * A user input of type BannerAction with its payload.
 */
public final class BannerEvent extends InputEvent {
    public BannerEvent(BannerAction type, Object payload) {
        super(type, payload);
    }
}
