/*
 * Screen state that passes its ScreenConfig up to BaseState. It carries three store slots, a cache
 * store and a captcha platform, all null until assigned, plus a view-state holder created with the
 * object.
 */
package app.ui.accessors;

import state.BaseState;

import screen.ScreenConfig;
import screen.CacheStore;
import screen.CaptchaPlatform;
import screen.Store;

public final class ScreenStateBase extends BaseState {
    public Store primaryStore;
    public Store secondaryStore;
    public Store tertiaryStore;
    public CacheStore cacheStore;
    public CaptchaPlatform tracker;
    public final ViewStateHolder viewState = new ViewStateHolder();

    public ScreenStateBase(ScreenConfig config) {
        super(config);
    }
}
