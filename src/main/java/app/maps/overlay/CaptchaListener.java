package app.maps.overlay;

import java.util.function.Consumer;

/**
 * A layer put on a map host: told when it is added to a host and removed from it. The release
 * callback, if set, is run once when the layer is released.
 */
public abstract class CaptchaListener {
    public Consumer releaseCallback;

    public abstract void onAdded(Object obj);

    public abstract void onRemoved(Object obj);
}
