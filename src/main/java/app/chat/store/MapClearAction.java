/*
 * An RxJava Action that clears the captured map each time it runs.
 */
package app.chat.store;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

public final class MapClearAction implements Action {
    public final int variant;
    public final Map map;

    public MapClearAction(Map map, int variant) {
        this.variant = variant;
        this.map = map;
    }

    @Override
    public final void run() {
        // Both branches clear the map, so the variant makes no difference.
        switch (variant) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }
}
