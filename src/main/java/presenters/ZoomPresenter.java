package presenters;

import app.core2.ComponentHolder;

import screens.ImageScreen;
import screens.ScreenProvider;

/** The presenter of a zoomable image: its host, components, settings and image screen. */
public class ZoomPresenter {
    public final ScreenProvider host;
    public final ComponentHolder components;
    public final Settings settings = new Settings();
    public ImageScreen imageScreen;

    public ZoomPresenter(ScreenProvider host, ComponentHolder components) {
        this.host = host;
        this.components = components;
    }

    /** What the zoom screen shows besides the image. */
    public static final class Settings {
        public String caption;
    }
}
